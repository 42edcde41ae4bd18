package com.welmelor.caiiyuan.widget;

import com.galvolin.core.bean.WebBean;
import com.galvolin.core.ui.WebCallback;

/**
 * Hands the H5 bridge calls of JSNativeMethod on to the inner web view.
 */
class InnerJsCallback implements WebCallback {

    final InnerWebView webView;

    InnerJsCallback(InnerWebView webView) {
        this.webView = webView;
    }

    // H5 addToCart: productId and num go on as the json that addConvertItem reads
    @Override
    public void onProgressUpdate(long productId, int num) {
        webView.addConvertItem("{\"productId\":\"" + productId + "\",\"num\":\"" + num + "\"}");
    }

    @Override
    public void handleRequest(WebBean bean) {
        webView.handleLoginBean(bean);
    }

    @Override
    public void setTitle(String title) {
        webView.sendMessageToHandler(title);
    }

    @Override
    public void handleResponse(WebBean bean) {
        webView.shareFromBean(bean);
    }

    @Override
    public void setUrl(String url) {
        webView.checkAppUpdate(url);
    }

    @Override
    public void openPage(WebBean bean) {
        webView.setRightButton(InnerWebView.MODE_SHARE, bean);
    }

    @Override
    public void handleEvent(WebBean bean) {
        webView.openTargetAction(bean);
    }
}
