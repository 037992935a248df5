/*
 * Gives each page hooks that its hosting MyActivity reads: a title (empty by default), a right
 * button the page may claim, and a tab-picked callback. Each hook does nothing until a subclass
 * overrides it.
 */
package com.zx.zhubaozhuanmai201501100000002.base.core;

import android.support.v4.app.Fragment;
import android.widget.ImageButton;

/**
 * A page of the app. The activity that hosts it shows its title and may hand it the bar's right
 * button.
 */
public class BaseFragment extends Fragment {

    protected String getTitle() {
        return "";
    }

    /** Returns whether the right button shows. */
    protected boolean initRightButton(ImageButton rightButton) {
        return false;
    }

    /** Called when the page at this index of a tab bar is picked. */
    protected void onTabSelected(int index) {
    }

    public void showProgress(boolean show) {
        // When the fragment is detached, getActivity is null and the instanceof test fails, so the
        // call does nothing.
        if (getActivity() instanceof MyActivity) {
            ((MyActivity) getActivity()).showProgress(show);
        }
    }
}
