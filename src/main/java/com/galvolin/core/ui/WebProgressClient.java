/*
 * Base WebChromeClient for the web screens. It logs page console output, answers location prompts
 * by origin, and turns progress updates into onLoading and onLoaded calls for subclasses.
 */
package com.galvolin.core.ui;

import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.galvolin.core.net.ApiConfig;
import com.galvolin.core.utils.LogUtil;

public abstract class WebProgressClient extends WebChromeClient {

    public abstract void onLoading();

    public abstract void onLoaded();

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        LogUtil.debug("message:" + consoleMessage.message()
                + ", sourceId:" + consoleMessage.sourceId()
                + ", lineNumber:" + consoleMessage.lineNumber()
        );
        return super.onConsoleMessage(consoleMessage);
    }

    /**
     * The third argument, false, keeps the answer from being remembered, so WebView asks again on
     * the origin's next location request.
     */
    @Override
    public void onGeolocationPermissionsShowPrompt(String origin,
                                                   GeolocationPermissions.Callback callback) {
        // Only the shop's own pages (its server, the unzipped hybrid pages) get the location.
        callback.invoke(origin,
                origin.startsWith(ApiConfig.BASE_URL) || origin.startsWith("file://"), false);
        super.onGeolocationPermissionsShowPrompt(origin, callback);
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        super.onProgressChanged(view, progress);
        // WebView reports progress from 0 to 100. For example, 40 calls onLoading and 100 calls
        // onLoaded, so onLoading can run many times for one page.
        if (progress >= 100) {
            onLoaded();
        } else {
            onLoading();
        }
    }
}
