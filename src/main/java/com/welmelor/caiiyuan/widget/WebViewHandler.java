/*
 * Carries page updates onto a looper thread: arg1 tags each message, which either stores a new
 * title on the inner web view and notifies it, or sets the right icon of the hosting activity,
 * which must then be a BaseActivity or the cast fails.
 */
package com.welmelor.caiiyuan.widget;

import android.os.Handler;
import android.os.Message;

import com.galvolin.core.ui.BaseActivity;

class WebViewHandler extends Handler {
    final InnerWebView webView;

    /**
     * The implicit no-argument Handler constructor binds this handler to the looper of the thread
     * that creates it.
     */
    WebViewHandler(InnerWebView webView) {
        this.webView = webView;
    }

    // arg1 == 1: obj is a title string; arg1 == 2: obj is a drawable resource id
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // A message whose arg1 is neither 1 nor 2 is dropped without effect.
        if (msg.arg1 == 1) {
            webView.pageTitle = (String) msg.obj;
            webView.onTitleChanged(webView.pageTitle);
        } else if (msg.arg1 == 2) {
            ((BaseActivity) webView.getContext()).setRightIcon((int) msg.obj);
        }
    }
}
