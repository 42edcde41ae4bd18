/*
 * Stores each intercepted link's address in a BaseWebFragment's url field, then passes it to
 * onUrlLoaded; unlike the activity version, it reads no cookies.
 */
package com.galvolin.core.ui;

class WebFragmentViewClient extends WebUrlClient {

    final BaseWebFragment fragment;

    WebFragmentViewClient(BaseWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void storeUrl(String url) {
        fragment.url = url;
    }

    @Override
    public void loadUrl(String url) {
        fragment.onUrlLoaded(url);
    }
}
