/*
 * Progress hooks for a BaseWebActivity; both are empty, so load progress changes nothing there.
 */
package com.galvolin.core.ui;

class WebActivityChromeClient extends WebProgressClient {
    final BaseWebActivity activity;

    WebActivityChromeClient(BaseWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoading() {
    }

    @Override
    public void onLoaded() {
    }

}
