package com.zenmelin.sdk.base.view;

import android.app.Activity;
import android.app.Dialog;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The SDK's web page: a full-screen dialog whose WebView loads a URL and keeps following links
 * itself. Back closes it.
 */
public class LTWebDialog extends Dialog {

    private final WebView webView;

    public LTWebDialog(Activity activity, String url) {
        super(activity, android.R.style.Theme_NoTitleBar_Fullscreen);
        webView = new WebView(activity);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(url);
    }

    /**
     * The URL the page shows now.
     */
    public String getUrl() {
        return webView.getUrl();
    }
}
