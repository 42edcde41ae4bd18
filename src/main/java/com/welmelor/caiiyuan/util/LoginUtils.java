package com.welmelor.caiiyuan.util;

import android.app.Activity;

/**
 * 登录跳转.
 */
public class LoginUtils {

	/**
	 * Opens the login screen for a result (NavigationUtils.REQUEST_LOGIN).
	 */
	public static void startLogin(Activity activity) {
		NavigationUtils.startLogin(activity);
	}
}
