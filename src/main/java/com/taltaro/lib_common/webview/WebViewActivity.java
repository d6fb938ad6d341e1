/*
 * Hosts one WebView that loads the url extra and copies each page title into the title view. Both
 * the back view and the back key step through page history before leaving the screen. The WebView
 * is destroyed with the activity.
 */
package com.taltaro.lib_common.webview;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.taltaro.lib_common.R;
import com.taltaro.lib_common.base_ui.SuperBaseActivity;

/**
 * Shows the web page of the "url" extra; its title goes to the action bar, and back steps
 * through the page history first.
 */
public class WebViewActivity extends SuperBaseActivity {
    private WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        TextView title = findViewById(R.id.title);
        // This goes through the overridden onBackPressed, so the back view also steps back through
        // page history first.
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // links open here, not in a browser
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                title.setText(pageTitle);
            }
        });
        String url = getIntent().getStringExtra("url");
        // Without the extra the page stays blank, but the activity still opens.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // The null check covers a back press that arrives before webView is assigned.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // This frees the WebView's resources, so it must not be used after this point.
            webView.destroy();
        }
        super.onDestroy();
    }
}
