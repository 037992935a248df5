/*
 * Hosts one fragment in R.id.home_intent_content, chosen by class name from the starting intent,
 * and lets that fragment set up the title bar once creation is done. onCreate adds the fragment
 * and onPostCreate reads it back, so the add has to be finished before onPostCreate runs.
 */
package com.zx.zhubaozhuanmai201501100000002.library.more;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.zx.zhubaozhuanmai201501100000002.R;
import com.zx.zhubaozhuanmai201501100000002.base.core.BaseFragment;
import com.zx.zhubaozhuanmai201501100000002.base.core.MyActivity;

/**
 * The start and the host of every page that is a fragment: it shows the fragment named by the
 * "className" extra, with the "bundle" extra as its arguments, under the title bar. Started
 * without a className it shows the More page.
 */
public class HomeIntentActivity extends MyActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_intent_activity);
        // After a recreation the fragment manager restores the earlier fragment by itself. Adding
        // only when the container is empty keeps a second copy from stacking on top of it.
        if (getSupportFragmentManager().findFragmentById(R.id.home_intent_content) == null) {
            String className = getIntent().getStringExtra("className");
            Fragment fragment = Fragment.instantiate(this,
                    className == null ? MoreFragment.class.getName() : className,
                    getIntent().getBundleExtra("bundle"));
            // commitNow runs the add at once, so the fragment can already be found in
            // onPostCreate.
            getSupportFragmentManager().beginTransaction().add(R.id.home_intent_content, fragment).commitNow();
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The hosted fragment must be a BaseFragment, or this cast throws.
        setupTitleBar((BaseFragment) getSupportFragmentManager().findFragmentById(R.id.home_intent_content));
    }
}
