/*
 * Progress hooks for a BaseWebFragment; both are empty, so load progress changes nothing there.
 */
package com.galvolin.core.ui;

class WebFragmentChromeClient extends WebProgressClient {
    final BaseWebFragment fragment;

    WebFragmentChromeClient(BaseWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoading() {
    }

    @Override
    public void onLoaded() {
    }

}
