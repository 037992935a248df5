/*
 * Checks the web page screen with Robolectric's ShadowWebView, which records loads instead of
 * fetching them, so no server is needed. It covers the start address, the progress bar while
 * loading, and links kept inside the view.
 */
package com.zx.zhubaozhuanmai201501100000002.base.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.zx.zhubaozhuanmai201501100000002.PlatformTest;
import com.zx.zhubaozhuanmai201501100000002.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowWebView;

public class ProgressWebViewActivityTest extends PlatformTest {

    @Test
    public void loadsTheUrlShowsProgressUntilDoneAndFollowsLinksInside() {
        Intent intent = new Intent().putExtra("url", "http://127.0.0.1/page.html");
        ProgressWebViewActivity activity = Robolectric.buildActivity(ProgressWebViewActivity.class, intent).setup().get();
        WebView webView = (WebView) activity.findViewById(R.id.webview);
        ProgressBar bar = (ProgressBar) activity.findViewById(R.id.progressbar);
        ShadowWebView shadow = Shadows.shadowOf(webView);
        assertEquals("http://127.0.0.1/page.html", shadow.getLastLoadedUrl());

        // Progress is pushed by calling the chrome client by hand: at 40 the bar shows 40 and
        // stays visible, and at 100 it hides.
        shadow.getWebChromeClient().onProgressChanged(webView, 40);
        assertEquals(40, bar.getProgress());
        assertEquals(View.VISIBLE, bar.getVisibility());
        shadow.getWebChromeClient().onProgressChanged(webView, 100);
        assertEquals(View.GONE, bar.getVisibility());

        // True here comes with the activity loading the link into the same view, as the last
        // loaded address shows.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(webView, "http://127.0.0.1/next.html"));
        assertEquals("http://127.0.0.1/next.html", shadow.getLastLoadedUrl());
    }
}
