/*
 * Shows the web page named by the "url" extra in a WebView, with a progress bar that follows the
 * loading. Links open in the same WebView rather than in another app, and the left action-bar
 * button closes the screen with the back animation.
 */
package com.zx.zhubaozhuanmai201501100000002.base.common;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.zx.zhubaozhuanmai201501100000002.R;
import com.zx.zhubaozhuanmai201501100000002.base.core.MyActivity;

import unnamed.ActivityTransition;

public class ProgressWebViewActivity extends MyActivity {

    private WebView webView;

    private String url;
    
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.progress_webview_activity);
        
        url = getIntent().getStringExtra("url");
        webView = (WebView) findViewById(R.id.webview);
        progressBar = (ProgressBar) findViewById(R.id.progressbar);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                }
                progressBar.setProgress(newProgress);
            }
        });
        webView.loadUrl(url);
    }

    @Override
    protected boolean setupLeftButton(ImageButton button) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                ActivityTransition.animateBack(ProgressWebViewActivity.this);
            }
        });
        return true;
    }
}
