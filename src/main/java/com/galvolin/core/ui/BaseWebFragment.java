/*
 * Fragment counterpart of the web activity. initView finds web_view. initData first lets the
 * subclass read its arguments, then configures the WebView, installs the JavaScript bridge and
 * clients, and loads getUrl(). The bridge and clients call back into the empty hook methods.
 * Unlike the activity version, it always skips the cache and hides the vertical scrollbar.
 */
package com.galvolin.core.ui;

import android.content.Context;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.galvolin.core.R;
import com.galvolin.core.bean.WebBean;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseWebFragment extends BaseFragment {
    protected WebView webView;

    /**
     * URL loaded by setupWebView; empty before initData runs.
     */
    String url = "";

    protected abstract void initArguments();

    protected abstract void onUrlLoaded(String url);

    protected void onCartBean(WebBean bean) {
    }

    protected void onBeanReceived(WebBean bean) {

    }

    protected void onBeanShared(WebBean bean) {

    }

    protected void onProgressUpdate(long id, int num) {

    }

    @Override
    protected void initView(View view) {
        webView = (WebView) view.findViewById(R.id.web_view);
    }

    protected void addJsInterface() {
        webView.addJavascriptInterface(
                new JSNativeMethod(context, new WebFragmentCallback(this)),
                JSNativeMethod.JS_INTERFACE_NAME);
    }

    @Override
    protected void initData() {
        // initArguments runs first, so getUrl() can use whatever the arguments set.
        initArguments();
        setupWebView();
    }

    protected abstract String getUrl();


    /**
     * 分析URL参数
     */
    protected Map<String, String> parseQuery(String query) {
        Map<String, String> params = new HashMap<String, String>();
        int idx = query.indexOf("?");
        if (idx != -1) {
            // Parses the same way as the activity version: "?a=1&b" yields {a=1}, because "b" has
            // no '=' and is skipped.
            for (String pair : query.substring(idx + 1).split("&")) {
                String[] p = pair.split("=");
                if (p.length > 1) {
                    params.put(p[0].trim(), p[1].trim());
                }
            }
        }
        return params;
    }

    /**
     * 设置WEB VIEW参数
     */
    private void setupWebView() {
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        WebSettings settings = webView.getSettings();
        // 默认支持Javascript
        settings.setJavaScriptEnabled(true);
        // Added before the page loads, so the first page already has the bridge.
        addJsInterface();
        webView.setWebChromeClient(new WebFragmentChromeClient(this));
        webView.setWebViewClient(new WebFragmentViewClient(this));
        String agent = settings.getUserAgentString();
        agent += ",welmelor";
        settings.setUserAgentString(agent);
        // 设置支持DOM storage API
        settings.setDomStorageEnabled(true);
        // 设置访问文件权限
        settings.setAllowFileAccess(true);
        // 开启数据库
        settings.setDatabaseEnabled(true);
        // context comes from onAttach; this runs from onCreateView, which follows attachment.
        String dir = context.getApplicationContext().getDir("database",
                Context.MODE_PRIVATE).getPath();
        settings.setGeolocationEnabled(true);
        settings.setGeolocationDatabasePath(dir);
        // 开启缓存
        settings.setAppCacheMaxSize(1024 * 1024 * 8);
        String appCacheDir = context.getApplicationContext().getCacheDir()
                .getAbsolutePath();
        settings.setAppCachePath(appCacheDir);
        settings.setAppCacheEnabled(true);
        // 设置弹出窗口可自动开启
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        // Every load goes to the network, whatever the connectivity.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        url = getUrl();
        log("curUrl : " + url);
        webView.loadUrl(url);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.web_layout;
    }

}
