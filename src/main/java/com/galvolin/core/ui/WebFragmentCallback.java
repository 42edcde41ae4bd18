/*
 * Forwards four WebCallback events to a BaseWebFragment. Title, URL and page-open events are
 * ignored, and page messages fall to the interface's empty handleMessage.
 */
package com.galvolin.core.ui;

import com.galvolin.core.bean.WebBean;

class WebFragmentCallback implements WebCallback {

    final BaseWebFragment fragment;

    WebFragmentCallback(BaseWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressUpdate(long progress, int max) {
        fragment.onProgressUpdate(progress, max);
    }

    @Override
    public void handleRequest(WebBean bean) {
        fragment.onBeanReceived(bean);
    }

    @Override
    public void setTitle(String title) {

    }

    @Override
    public void handleResponse(WebBean bean) {
        fragment.onBeanShared(bean);
    }

    @Override
    public void setUrl(String url) {

    }

    /**
     * The bean is dropped here, so page-open requests have no effect in a fragment.
     */
    @Override
    public void openPage(WebBean bean) {

    }

    @Override
    public void handleEvent(WebBean bean) {
        fragment.onCartBean(bean);
    }
}
