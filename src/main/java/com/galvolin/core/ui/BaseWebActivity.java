/*
 * Hosts a WebView whose page can call back into the activity. initViews lets the subclass set up
 * its widgets, finds web_view, configures the settings, installs the JavaScript bridge and the
 * chrome and view clients, and finally loads getUrl(). The bridge and clients report through the
 * empty hook methods, which subclasses override as needed. Back presses walk the web history
 * before closing, and syncCookies can set the user key cookie for a URL.
 */
package com.galvolin.core.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.galvolin.core.CoreApplication;
import com.galvolin.core.R;
import com.galvolin.core.bean.WebBean;
import com.galvolin.core.utils.AndroidUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

@SuppressLint("SetJavaScriptEnabled")
public abstract class BaseWebActivity extends BaseActivity {
    protected WebView webView;
    /**
     * Cache mode used by setupWebView when no network is available; LOAD_DEFAULT is used
     * otherwise.
     */
    protected static final int DEFAULT_CACHE_MODE = 1;

    /**
     * Holds the URL from the most recent loadUrl call; empty until then.
     */
    String url = "";

    protected abstract void initWidgets();

    protected abstract String getUrl();

    protected abstract void onUrlLoaded(String url);

    /**
     * The hooks below do nothing by default, so subclasses override only the ones their page
     * needs.
     */
    protected void onCartBean(WebBean bean) {
    }

    protected void onBeanReceived(WebBean bean) {

    }

    protected void onBeanShared(WebBean bean) {

    }

    protected void onActionResult(int code, WebBean bean) {

    }

    protected void onPageStarted(String url) {
    }

    protected void onPageFinished(String url) {
    }

    protected void onProgressUpdate(long id, int num) {

    }

    /** A message that the page sends the app (appSendMessage). */
    protected void handleJsMessage(String message) {
    }

    @Override
    protected void initViews() {
        // initWidgets runs before the WebView is set up, so getUrl() can rely on anything it
        // prepares.
        initWidgets();
        findWebView();
        setupWebView();

    }

    protected void addJsInterface() {
        webView.addJavascriptInterface(
                new JSNativeMethod(context, new WebActivityCallback(this)),
                JSNativeMethod.JS_INTERFACE_NAME);
    }


    protected void loadUrl() {
        url = getUrl();
        logDebug("load curUrl:" + url);
        webView.loadUrl(url);
    }

    /**
     * 分析URL参数
     */
    protected Map<String, String> parseQuery(String query) {
        Map<String, String> params = new HashMap<String, String>();
        // Only the text after the first '?' is parsed, with no percent-decoding. For example,
        // "p.html?id=5&x=&y=2" gives {id=5, y=2}, because "x=" splits into one part and is
        // skipped; a repeated key keeps its last value.
        int idx = query.indexOf("?");
        if (idx != -1) {
            for (String pair : query.substring(idx + 1).split("&")) {
                String[] p = pair.split("=");
                if (p.length > 1) {
                    params.put(p[0].trim(), p[1].trim());
                }
            }
        }
        return params;
    }

    private void findWebView() {
        webView = (WebView) findViewById(R.id.web_view);
    }

    /**
     * 设置WEB VIEW参数
     */
    private void setupWebView() {
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(true);
        WebSettings settings = webView.getSettings();
        // 默认支持Javascript
        settings.setJavaScriptEnabled(true);
        // The bridge is added after JavaScript is enabled and before the first load, so the first
        // page already has it.
        addJsInterface();
        webView.setWebChromeClient(new WebActivityChromeClient(this));
        webView.setWebViewClient(new WebActivityViewClient(this));
        String agent = settings.getUserAgentString();
        agent += ",welmelor";
        settings.setUserAgentString(agent);
        // 设置支持DOM storage API
        settings.setDomStorageEnabled(true);
        // 设置访问文件权限
        settings.setAllowFileAccess(true);
        // 开启数据库
        settings.setDatabaseEnabled(true);
        String dir = getApplicationContext().getDir("database",
                Context.MODE_PRIVATE).getPath();
        settings.setGeolocationEnabled(true);
        settings.setGeolocationDatabasePath(dir);
        // 开启缓存
        settings.setAppCacheMaxSize(1024 * 1024 * 8);
        String appCacheDir = getApplicationContext().getCacheDir()
                .getAbsolutePath();
        settings.setAppCachePath(appCacheDir);
        settings.setAppCacheEnabled(true);
        // 设置弹出窗口可自动开启
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        // Connectivity is checked only here, at setup; the cache mode does not change if the
        // network comes or goes later.
        if (AndroidUtils.isNetworkAvailable(context)) {
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            settings.setCacheMode(DEFAULT_CACHE_MODE);
        }
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        loadUrl();
    }

    @Override
    public int getLayoutId() {
        return R.layout.web_layout;
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the page history; the activity finishes only when no history is
        // left.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    public void syncCookies(Context context, String url) {
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Session cookies are removed before the user key cookie is written.
        cookieManager.removeSessionCookie();
        // The cookie expires 30 days ahead: 30*24*60*60*1000 = 2,592,000,000 ms, which is above
        // the int maximum, so the L suffix keeps the product a long.
        String cookie = "user_key=" + CoreApplication.getInstance(this.context).getUserKey() + "; " +
                "domain=.shop.example; " +
                "path=/; " +
                "expires=" + new Date(System.currentTimeMillis()+ 30*24*60*60*1000L);
        cookieManager.setCookie(url, cookie);
        // sync() pushes the cookie store to persistent storage.
        CookieSyncManager.getInstance().sync();
    }

}
