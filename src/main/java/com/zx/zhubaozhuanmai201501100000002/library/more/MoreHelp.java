/*
 * Builds the platform's page address for a subject and shows the help subject in a WebView made in
 * code, with no layout file. The agent and contact-us screens reuse the same address builder.
 */
package com.zx.zhubaozhuanmai201501100000002.library.more;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zx.zhubaozhuanmai201501100000002.R;
import com.zx.zhubaozhuanmai201501100000002.application.AppConfig;
import com.zx.zhubaozhuanmai201501100000002.base.core.BaseFragment;

/**
 * The help page of the platform in a WebView; a fragment, so HomeIntentActivity hosts it.
 */
public class MoreHelp extends BaseFragment {

    /** The platform's page for one subject (alias) of this subsite. */
    static String pageUrl(String alias) {
        // For alias "help" this gives platformUrl +
        // "?act=sysConfigView&content=content&alias=help&subsiteCode=" followed by the subsite
        // code. The alias is appended exactly as given.
        return AppConfig.getInstance().platformUrl + "?act=sysConfigView&content=content&alias=" + alias
                + "&subsiteCode=" + AppConfig.getInstance().subsiteCode;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(getActivity());
        // With a WebViewClient set, links the page opens load inside this WebView instead of being
        // handed to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(pageUrl("help"));
        return webView;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.nav_indexO);
    }
}
