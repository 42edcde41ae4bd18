/*
 * Forwards each WebCallback event to one BaseWebActivity method. Unlike WebFragmentCallback, it
 * overrides handleMessage, so page messages reach the activity instead of the interface's empty
 * default.
 */
package com.galvolin.core.ui;

import com.galvolin.core.bean.WebBean;

class WebActivityCallback implements WebCallback {

    final BaseWebActivity activity;

    WebActivityCallback(BaseWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressUpdate(long progress, int max) {
        activity.onProgressUpdate(progress, max);
    }

    @Override
    public void handleRequest(WebBean bean) {
        activity.onBeanReceived(bean);
    }

    @Override
    public void setTitle(String title) {
        // setTitle hands the title to onPageStarted, and setUrl below hands the URL to
        // onPageFinished; follow this mapping when changing the activity side.
        activity.onPageStarted(title);
    }

    @Override
    public void handleResponse(WebBean bean) {
        activity.onBeanShared(bean);
    }

    @Override
    public void setUrl(String url) {
        activity.onPageFinished(url);
    }

    @Override
    public void openPage(WebBean bean) {
        // The bean is passed on with a fixed first argument of 1.
        activity.onActionResult(1, bean);
    }

    @Override
    public void handleEvent(WebBean bean) {
        activity.onCartBean(bean);
    }

    @Override
    public void handleMessage(String message) {
        activity.handleJsMessage(message);
    }
}
