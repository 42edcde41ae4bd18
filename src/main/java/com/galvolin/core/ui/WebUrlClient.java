/*
 * WebViewClient base that takes over link navigation. Each URL goes first to storeUrl, then to
 * loadUrl, and WebView never loads it by itself.
 */
package com.galvolin.core.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galvolin.core.utils.LogUtil;

public abstract class WebUrlClient extends WebViewClient {

    public abstract void storeUrl(String url);

    public abstract void loadUrl(String url);

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        LogUtil.debug("onPageFinished : " + url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        LogUtil.debug("curUrl : " + url);
        // storeUrl runs first, so the stored address is already current when loadUrl runs.
        storeUrl(url);
        loadUrl(url);
        // Returning true cancels WebView's own load, so a link opens only if loadUrl loads it.
        return true;
    }

}
