package com.galvolin.core.ui;

import com.galvolin.core.bean.WebBean;

public interface WebCallback {
    void onProgressUpdate(long progress, int max);

    void handleRequest(WebBean bean);

    void setTitle(String title);

    void handleResponse(WebBean bean);

    void setUrl(String url);

    void openPage(WebBean bean);

    void handleEvent(WebBean bean);

    /** A page's message to its screen; only screens that read messages take it. */
    default void handleMessage(String message) {
    }
}
