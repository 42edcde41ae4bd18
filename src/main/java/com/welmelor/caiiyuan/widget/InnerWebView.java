/*
 * WebView set up for app pages that call native code through a JavaScript bridge named
 * WelmelorApp. The constructor turns on scripting, storage and caching and installs the chrome and
 * page clients. The protected methods carry out page actions: opening login, share, cart, update
 * or target screens. Login and share store a reload URL and target mode, and the page for them is
 * opened when a ShareBean event arrives while the view is attached. Title and right-button changes
 * go to a handler as messages. Touch dispatch hands downward drags that start at the page top to
 * the parent.
 */
package com.welmelor.caiiyuan.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.galvolin.core.bean.WebBean;
import com.galvolin.core.ui.BaseActivity;
import com.galvolin.core.ui.JSNativeMethod;
import com.galvolin.core.utils.CommonUtils;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.bean.ConvertJsonBean;
import com.welmelor.caiiyuan.bean.ShareBean;
import com.welmelor.caiiyuan.helper.ConvertHelper;
import com.welmelor.caiiyuan.common.ActivityNavigator;
import com.umeng.update.UmengUpdateAgent;
import com.ypy.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class InnerWebView extends WebView {

    /**
     * Several methods cast this to BaseActivity, so they need the view to be built with such an
     * activity.
     */
    private Context   context;

    /**
     * Written by handleLoginBean and showShareDialog. onEventMainThread opens it only if it is
     * non-empty.
     */
    private String            reloadUrl           = null;

    /**
     * Starts as "1". Only "2" changes how onEventMainThread opens reloadUrl.
     */
    private String            targetMode          = "1";

    /**
     * Messages use arg1 1 for a title (from sendMessageToHandler) and arg1 2 for a drawable id
     * (from setRightButton).
     */
    private Handler           handler             = new WebViewHandler(this);

    protected static final int MODE_SHARE         = 1;

    String              pageTitle;

    private int               rightButtonMode     = MODE_SHARE;                                   // 1：分享

    private WebBean           rightButtonBean     = null;

    /**
     * Per-gesture touch state, reset on each ACTION_DOWN in dispatchTouchEvent.
     */
    boolean                   atTop               = true;

    float                     downY               = 0;

    boolean                   allowIntercept      = true;

    @SuppressWarnings("deprecation")
    public InnerWebView (Context context) {
        this(context, null);
    }

    public InnerWebView (Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    @SuppressWarnings("deprecation")
    public InnerWebView (Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        // Settings, bridge and clients are all in place before a caller can load any page.
        initSettings();
    }

    @SuppressLint("AddJavascriptInterface")
    protected void addJsBridge() {
        // JSNativeMethod gets the context and a callback tied to this view, and page scripts reach
        // it as WelmelorApp.
        addJavascriptInterface(new JSNativeMethod(context, new InnerJsCallback(this)), "WelmelorApp");
    }

    @SuppressWarnings("deprecation")
    private void initSettings() {
        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(true);
        WebSettings ws = getSettings();
        ws.setJavaScriptEnabled(true);
        addJsBridge();
        setWebChromeClient(new InnerWebChromeClient(this));
        setWebViewClient(new InnerWebViewClient(this));
        ws.setUserAgentString(ws.getUserAgentString() + ",welmelor");// 添加UA区分App
        ws.setDomStorageEnabled(true);
        ws.setAllowFileAccess(true);
        ws.setDatabaseEnabled(true);
        // A private app directory named database, used as the geolocation database path.
        String dirPath = context.getDir("database", Context.MODE_PRIVATE).getPath();
        ws.setGeolocationEnabled(true);
        ws.setGeolocationDatabasePath(dirPath);
        // App cache limited to 8 MB, 8 * 1024 * 1024 bytes, stored in the app cache directory.
        ws.setAppCacheMaxSize(8 * 1024 * 1024);
        ws.setAppCachePath(context.getCacheDir().getAbsolutePath());
        ws.setAppCacheEnabled(true);
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        ws.setPluginState(WebSettings.PluginState.ON);
        // Chosen once at construction. Without a network, pages come from the cache when it has
        // them.
        if (CommonUtils.isNetworkAvailable(context)) {
            ws.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            ws.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
    }

    /**
     * Does nothing here; subclasses can override it.
     */
    protected void onWebBeanAction(final WebBean bean) {
    }

    /**
     * 检测更新
     */
    protected void checkAppUpdate(String jsonData) {
        // Forces an update check through UmengUpdateAgent whatever the argument holds.
        UmengUpdateAgent.forceUpdate(context);
    }

    /**
     * Expects JSON with string fields productId and num, for example {"productId":"12","num":"1"}.
     * It wraps them in a one-element list and submits the list as a JSON array string. A missing
     * field or bad JSON is printed, and nothing is submitted.
     */
    protected void addConvertItem(String jsonData) {
        JSONObject jsonObject;
        try {
            jsonObject = NBSJSONObjectInstrumentation.init(jsonData);
            String productId = jsonObject.getString("productId");
            String productNum = jsonObject.getString("num");
            ConvertJsonBean convertJsonBean = new ConvertJsonBean(productId, productNum);
            List<ConvertJsonBean> convertJsonBeans = new ArrayList<ConvertJsonBean>();
            convertJsonBeans.add(convertJsonBean);
            ConvertHelper.submitConvert(context, JSON.toJSONString(convertJsonBeans));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    protected void handleLoginBean(final WebBean bean) {
        // Stores the callback URL and mode in the fields that a later ShareBean event reads.
        reloadUrl = bean.getCallbackUrl();
        targetMode = bean.getTargetMode();
        ActivityNavigator.startLogin((BaseActivity) context);
    }

    protected void shareFromBean(final WebBean bean) {
        showShareDialog(bean);
    }

    /**
     * Ignores null beans. It stores the bean's reload URL and target mode, copies its share fields
     * into a ShareBean, and shows a ShareView dialog with that bean as its shareBean argument.
     */
    private void showShareDialog(final WebBean bean) {
        if (bean != null) {
            reloadUrl = bean.getReloadUrl();
            targetMode = bean.getTargetMode();
            ShareView shareView = new ShareView();
            Bundle bundle = new Bundle();
            ShareBean shareBean = new ShareBean();
            shareBean.setType(bean.getType());
            shareBean.setTitle(bean.getShareTitle());
            shareBean.setUrl(bean.getShareUrl());
            shareBean.setContent(bean.getShareContent());
            shareBean.setImgUrl(bean.getShareImage());
            bundle.putSerializable("shareBean", shareBean);
            shareView.setArguments(bundle);
            shareView.show(((BaseActivity) context).getSupportFragmentManager(), "share");
        }
    }

    /**
     * Target mode "3" uses openUrl as an intent action, adds the bean's params as extras, and sets
     * payFrom true for the pay type action. Mode "2" opens openUrl as an ad page. Any other mode,
     * null included, opens it as a web page. A failure while adding params is printed, and the
     * activity is still started.
     */
    protected void openTargetAction(WebBean bean) {
        Intent intent = new Intent();
        intent.setAction(bean.getOpenUrl());
        if (TextUtils.equals(bean.getTargetMode(), "3")) {
            if (bean.getOpenUrl().equals("com.welmelor.caiiyuan.PAY_TYPE_ACTION")) {
                intent.putExtra("payFrom", true);
            }
            try {
                intent = ActivityNavigator.putParams(intent, bean.getParams());
            } catch (Exception e) {
                e.printStackTrace();
            }
            context.startActivity(intent);
        } else if (TextUtils.equals(bean.getTargetMode(), "2")) {
            ActivityNavigator.openAdPage(context, "", bean.getOpenUrl());
        } else {
            ActivityNavigator.openWebPage(context, "示例商城", bean.getOpenUrl());
        }
    }

    protected void sendMessageToHandler(String title) {
        // The title is sent as msg.obj, and the handler does the actual update.
        Message msg = handler.obtainMessage();
        msg.obj = title;
        msg.arg1 = 1;// 表示设置标题
        handler.sendMessage(msg);
    }

    /**
     * Always stores the mode and bean, but only MODE_SHARE posts the share icon's drawable id.
     * Other modes change no icon.
     */
    protected void setRightButton(int mode, WebBean rightButtonBean) {
        this.rightButtonMode = mode;
        this.rightButtonBean = rightButtonBean;
        if (mode == MODE_SHARE) {
            Message msg = handler.obtainMessage();
            msg.obj = R.drawable.icon_title_share;
            msg.arg1 = 2; // 表示设置图片
            handler.sendMessage(msg);
        }
    }

    /* 分享回调处理事件 */
    public void onEventMainThread(ShareBean bean) {
        // Mode "2" opens the stored URL as an ad page; any other mode opens it as a regular page.
        if (!TextUtils.isEmpty(reloadUrl)) {// 判断有没有callbackUrl回调
            if (TextUtils.equals(targetMode, "2")) {
                ActivityNavigator.openAdPage(context, "", reloadUrl);
            } else {
                ActivityNavigator.openPage(context, null, reloadUrl);
            }
        }
    }

    protected void openCart() {
        ConvertHelper.openCart(context);
    }

    /**
     * Does nothing here; subclasses can override it.
     */
    protected void onTitleChanged(String title) {

    }

    // 后退到上一页面
    protected void goBackIfPossible() {
        if (canGoBack()) {// 如果本页面存在上一页
            goBack();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered only while attached, so ShareBean events reach this view only while it is in
        // a window. Detaching unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getRawY();
            allowIntercept = true;
            atTop = isAtTop();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            if (!allowIntercept) {
                getParent().requestDisallowInterceptTouchEvent(false);
                return false;
            } else if (atTop && ev.getRawY() - downY > 2) {
                allowIntercept = false;
                getParent().requestDisallowInterceptTouchEvent(false);
                return false;
            }
        }
        getParent().requestDisallowInterceptTouchEvent(allowIntercept);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Top means zero vertical scroll. It is checked once per gesture, at ACTION_DOWN.
     */
    private boolean isAtTop() {
        return getScrollY() == 0;
    }

}
