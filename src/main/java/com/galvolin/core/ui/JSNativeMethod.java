/*
 * Bridge object that page JavaScript reaches under the name in JS_INTERFACE_NAME. Several methods
 * parse a JSON string from the page into a WebBean with fastjson and pass it to the WebCallback,
 * which setJSInterface can replace. Others read app data such as the customer id or version, store
 * the user key, or act directly by dialling or showing a toast. On API 17 and later only methods
 * marked @JavascriptInterface are visible to the page, so appUserKey, updateApp and setJSInterface
 * can be called only from native code there.
 */
package com.galvolin.core.ui;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSON;
import com.galvolin.core.CoreApplication;
import com.galvolin.core.bean.WebBean;
import com.galvolin.core.utils.AndroidUtils;
import com.galvolin.core.utils.LogUtil;

/**
 * 页面提供给H5调用的接口和方法
 */
public class JSNativeMethod {
    public static final String JS_INTERFACE_NAME = "WelmelorApp";
    private Context context;
    /**
     * May be null; each use of it below checks for null first.
     */
    private WebCallback callback = null;

    public JSNativeMethod(Context context, WebCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * Bridge methods run on the WebView's JavaBridge thread, not the main thread.
     */
    @JavascriptInterface
    public void appSetHeaderTitle(String title) {
        LogUtil.debug("title:" + title);
        if (callback != null) {
            callback.setTitle(title);
        }
    }

    /**
     * H5请求用户登录App
     */
    @JavascriptInterface
    public void appLogin(String json) {
        LogUtil.debug("appLogin:" + json);
        WebBean bean = JSON.parseObject(json,
                new LoginWebBeanTypeRef(this).getType());
        // Forwarded only when both the callback and the parsed bean are non-null.
        if (callback != null && bean != null) {
            callback.handleRequest(bean);
        }
    }

    @JavascriptInterface
    public void appCallPhone(String phone) {
        LogUtil.debug("appCallPhone:" + phone);
        AndroidUtils.callPhone(context, phone);
    }

    @JavascriptInterface
    public String appUserCustomerId() {
        return CoreApplication.getInstance(context).getCustomerId();
    }

    public String appUserKey() {
        return CoreApplication.getInstance(context).getCustomerId();
    }

    @JavascriptInterface
    public int versionCode() {
        return AndroidUtils.getVersionCode(context);
    }

    @JavascriptInterface
    public String versionName() {
        return AndroidUtils.getVersionName(context);
    }

    @JavascriptInterface
    public String appVersion() {
        return AndroidUtils.getVersionName(context);
    }

    @JavascriptInterface
    public void appOpenUrl(String json) {
        LogUtil.debug(json);
        WebBean bean = JSON.parseObject(json, new OpenUrlWebBeanTypeRef(this)
                .getType());
        LogUtil.debug("appOpenUrl:" + bean.getOpenUrl());
        if (callback != null) {
            callback.handleEvent(bean);
        }
    }

    @JavascriptInterface
    public void appSharePage(String json) {
        LogUtil.debug("appSharePage:" + json);
        WebBean bean = JSON.parseObject(json,
                new SharePageWebBeanTypeRef(this).getType());
        if (callback != null && bean != null) {
            callback.handleResponse(bean);
        }
    }

    @JavascriptInterface
    public void appSetHeaderShare(String json) {
        WebBean bean = JSON.parseObject(json,
                new HeaderShareWebBeanTypeRef(this).getType());
        if (callback != null && bean != null) {
            callback.openPage(bean);
        }
    }

    public void updateApp(String url) {
        if (callback != null) {
            callback.setUrl(url);
        }
    }

    @JavascriptInterface
    public void h5NoticeAppLogin(String uuid) {
        // Stores the id sent by the page as the app's user key, the same value that syncCookies in
        // the web activity writes into its cookie.
        CoreApplication.getInstance(context).setUserKey(uuid);
    }

    @JavascriptInterface
    public void addToCart(String json) {
        LogUtil.debug("addToCart json:" + json);
        WebBean bean = JSON.parseObject(json,
                new AddToCartWebBeanTypeRef(this).getType());
        if (callback != null && bean != null) {
            // Only the product id and quantity reach the callback, as a progress update.
            callback.onProgressUpdate(bean.getProductId(), bean.getNum());
        }
    }

    public void setJSInterface(WebCallback callback) {
        this.callback = callback;
    }

    /** A message from the page to its screen, e.g. the web cart's "editBtn" / "doneBtn". */
    @JavascriptInterface
    public void appSendMessage(String message) {
        if (callback != null) {
            // Passed on as raw text with no JSON parsing; the callback decides what it means.
            callback.handleMessage(message);
        }
    }

    @JavascriptInterface
    public void showToast(String text) {
        AndroidUtils.showToast(context, text);
    }

}
