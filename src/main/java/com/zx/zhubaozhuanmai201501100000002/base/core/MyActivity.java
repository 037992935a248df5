/*
 * Puts every screen's layout inside a shared frame, my_activity, by overriding setContentView, and
 * keeps the frame's title text, right image button and progress mark in fields. After onCreate,
 * onPostCreate fills in the title and asks the two hooks whether the left button and the right
 * text button show. Hosted fragments use setupTitleBar instead, which sets the title and the
 * separate right image button.
 */
package com.zx.zhubaozhuanmai201501100000002.base.core;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zx.zhubaozhuanmai201501100000002.R;

/**
 * A screen under a title bar: a left image button, the title and a right button, each set up by
 * the hooks below, and a progress mark.
 */
public class MyActivity extends FragmentActivity {
    protected TextView titleText;
    protected ImageButton rightImageButton;
    private View progress;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(R.layout.my_activity);
        // The screen's own layout is inflated into the frame's content area and attached there, so
        // findViewById on the activity still finds the screen's views.
        getLayoutInflater().inflate(layoutResID, (ViewGroup) findViewById(R.id.my_activity_content));
        titleText = (TextView) findViewById(R.id.title_text);
        rightImageButton = (ImageButton) findViewById(R.id.title_right_image);
        progress = findViewById(R.id.title_progress);
    }

    /** Runs the hooks once the screen's onCreate has read what they need. */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // titleText is set only by this setContentView(int), so a screen that never calls it skips
        // the title and both hooks.
        if (titleText == null) {
            return;
        }
        titleText.setText(getActionBarTitle());
        ImageButton left = (ImageButton) findViewById(R.id.title_left);
        left.setVisibility(setupLeftButton(left) ? View.VISIBLE : View.GONE);
        Button right = (Button) findViewById(R.id.title_right);
        right.setVisibility(setupRightButton(right) ? View.VISIBLE : View.GONE);
    }

    /** Shows a hosted fragment's title and hands it the right image button. */
    protected void setupTitleBar(BaseFragment fragment) {
        // Needs setContentView(int) to have run first, since titleText and rightImageButton are
        // null before that.
        titleText.setText(fragment.getTitle());
        rightImageButton.setVisibility(fragment.initRightButton(rightImageButton) ? View.VISIBLE : View.GONE);
    }

    /** The title; the screen's label unless a screen gives its own. */
    protected String getActionBarTitle() {
        return getTitle().toString();
    }

    /** Returns whether the left button shows. */
    protected boolean setupLeftButton(ImageButton button) {
        return false;
    }

    /** Returns whether the right button shows. */
    protected boolean setupRightButton(Button button) {
        return false;
    }

    public void showProgress(boolean show) {
        if (progress != null) {
            progress.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }
}
