/*
 * Shows the platform's agentJoin page in the progress WebView screen, titled with nav_indexP.
 */
package com.zx.zhubaozhuanmai201501100000002.library.more;

import android.os.Bundle;

import com.zx.zhubaozhuanmai201501100000002.R;
import com.zx.zhubaozhuanmai201501100000002.base.common.ProgressWebViewActivity;

/**
 * The platform's agent-join page.
 */
public class MoreAgentActivity extends ProgressWebViewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The url goes on the intent before super.onCreate, so it is there when the superclass
        // starts. MoreHelp.pageUrl adds the subsite code.
        getIntent().putExtra("url", MoreHelp.pageUrl("agentJoin"));
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getActionBarTitle() {
        return getString(R.string.nav_indexP);
    }
}
