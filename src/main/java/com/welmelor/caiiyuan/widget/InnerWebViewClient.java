package com.welmelor.caiiyuan.widget;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galvolin.core.utils.LogUtil;

/**
 * Links open inside the inner web view itself, so goBackIfPossible can return to the page before.
 */
class InnerWebViewClient extends WebViewClient {
    final InnerWebView webView;

    InnerWebViewClient(InnerWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        LogUtil.debug("curUrl : " + url);
        view.loadUrl(url);
        return true;
    }
}
