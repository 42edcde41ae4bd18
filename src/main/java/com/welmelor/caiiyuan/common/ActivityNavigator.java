package com.welmelor.caiiyuan.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.galvolin.core.bean.WebParamBean;
import com.welmelor.caiiyuan.ui.activities.CommonWebViewActivity;
import com.welmelor.caiiyuan.util.NavigationUtils;

/**
 * 页面跳转: the web screen for hybrid pages ("module@path", see NavigationUtils.buildPageUrl) and
 * web addresses, the extras of native pages, and the login screen.
 */
public class ActivityNavigator {

    /**
     * The address of a hybrid page, e.g. "cms@cms/home.html".
     */
    public static String getHybridUrl(String page) {
        return NavigationUtils.buildPageUrl(page);
    }

    public static String getWebUrl(String page) {
        return NavigationUtils.buildPageUrl(page);
    }

    /**
     * The banner image that fits the screen (see NavigationUtils.adaptImageUrl).
     */
    public static String buildImageUrl(Activity activity, String url) {
        return NavigationUtils.adaptImageUrl(activity, url);
    }

    /**
     * "{id:12,name:a}" gives "?id=12&name=a".
     */
    public static String buildParamString(String data) {
        return NavigationUtils.buildQueryString(data);
    }

    /**
     * "{id:12,name:a}" gives the extras id and name.
     */
    public static Intent putParams(Intent intent, String data) {
        return NavigationUtils.putJsonExtras(intent, data);
    }

    /**
     * The extras the native pages read: productId (PRODUCT_DETAIL_ACTION), categoryId and
     * categoryName (CLASSIFY_DETAIL_ACTION).
     */
    public static Intent putParams(Intent intent, WebParamBean params) {
        if (params != null) {
            intent.putExtra("productId", params.getProductId());
            intent.putExtra("categoryId", params.getCategoryId());
            intent.putExtra("categoryName", params.getCategoryName());
        }
        return intent;
    }

    /**
     * Opens a hybrid page or a web address in the web screen.
     */
    public static void openWebPage(Context context, String title, String page) {
        NavigationUtils.openWebView(context, title, NavigationUtils.buildPageUrl(page));
    }

    /**
     * Same, with the result coming back to the activity under requestCode.
     */
    public static void openWebPage(Activity activity, String title, String page, int requestCode) {
        Intent intent = new Intent(activity, CommonWebViewActivity.class);
        intent.putExtra(CommonWebViewActivity.TITLE_EXTRA, title);
        intent.putExtra(CommonWebViewActivity.URL_EXTRA, NavigationUtils.buildPageUrl(page));
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * A link opens in the web screen as well.
     */
    public static void openLinkPage(Activity activity, String title, String url, int requestCode) {
        openWebPage(activity, title, url, requestCode);
    }

    public static void openPage(Context context, String title, String page) {
        openWebPage(context, title, page);
    }

    /**
     * query is appended to the page, e.g. "?activityId=3".
     */
    public static void openPageWithQuery(Context context, String title, String page, String query) {
        NavigationUtils.openWebPage(context, title, page, query);
    }

    public static void toWebPage(Context context, String title, String page, String query) {
        NavigationUtils.openWebPage(context, title, page, query);
    }

    /**
     * An ad page (target mode 2) is a web address, opened as it is.
     */
    public static void openAdPage(Context context, String title, String url) {
        NavigationUtils.openWebView(context, title, url);
    }

    public static void startLogin(Activity activity) {
        NavigationUtils.startLogin(activity);
    }

    public static void toLogin(Activity activity) {
        NavigationUtils.startLogin(activity);
    }
}
