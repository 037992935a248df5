/*
 * Shows the platform's contactUs page in the progress WebView screen, titled with nav_indexAA.
 */
package com.zx.zhubaozhuanmai201501100000002.library.more;

import android.os.Bundle;

import com.zx.zhubaozhuanmai201501100000002.R;
import com.zx.zhubaozhuanmai201501100000002.base.common.ProgressWebViewActivity;

/**
 * The platform's contact-us page.
 */
public class MoreContactUsActivity extends ProgressWebViewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The url goes on the intent before super.onCreate, so it is there when the superclass
        // starts. MoreHelp.pageUrl adds the subsite code.
        getIntent().putExtra("url", MoreHelp.pageUrl("contactUs"));
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getActionBarTitle() {
        return getString(R.string.nav_indexAA);
    }
}
