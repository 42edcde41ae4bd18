/*
 * Forwards logout, opening a web address and starting login to NavigationUtils, adding no logic of
 * its own.
 */
package com.welmelor.caiiyuan.common;

import android.app.Activity;
import android.content.Context;

import com.galvolin.core.CoreApplication;
import com.welmelor.caiiyuan.util.NavigationUtils;

/**
 * 设置页用到的跳转和退出登录.
 */
public class WelmeLorHelper {

    /**
     * Clears the stored user and posts "logout" (see NavigationUtils.logout).
     */
    public static void logout(CoreApplication application) {
        NavigationUtils.logout(application);
    }

    /**
     * url goes to the web view unchanged, unlike ActivityNavigator.openWebPage, which first passes
     * the page through buildPageUrl.
     */
    public static void openWebPage(Context context, String title, String url) {
        NavigationUtils.openWebView(context, title, url);
    }

    public static void toLogin(Activity activity) {
        NavigationUtils.startLogin(activity);
    }
}
