/*
 * Hooks the inner web view into the core progress client; both loading callbacks are left empty,
 * so progress changes nothing here.
 */
package com.welmelor.caiiyuan.widget;

import com.galvolin.core.ui.WebProgressClient;

class InnerWebChromeClient extends WebProgressClient {
    final InnerWebView webView;

    InnerWebChromeClient(InnerWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onLoading() {
    }

    @Override
    public void onLoaded() {
    }

}
