/*
 * Keeps a BaseWebActivity's url field on the address of each intercepted link, then hands that
 * address to onUrlLoaded.
 */
package com.galvolin.core.ui;

import android.webkit.CookieManager;

import com.galvolin.core.utils.LogUtil;

class WebActivityViewClient extends WebUrlClient {

    final BaseWebActivity activity;

    WebActivityViewClient(BaseWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void storeUrl(String url) {
        activity.url = url;
    }

    @Override
    public void loadUrl(String url) {
        // The cookie lookup only feeds the debug log, which LogUtil prints only while ENABLED is
        // true.
        String cookiesString = CookieManager.getInstance().getCookie(url);
        LogUtil.debug("cookie:" + cookiesString);
        activity.onUrlLoaded(url);
    }
}
