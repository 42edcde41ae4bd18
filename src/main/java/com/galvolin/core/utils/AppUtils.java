/*
 * Each method passes its arguments to AndroidUtils or ToastUtils and returns their result
 * unchanged.
 */
package com.galvolin.core.utils;

import android.content.Context;

/**
 * 应用相关的工具方法, handed on to AndroidUtils.
 */
public class AppUtils {

	public static void callPhone(Context context, String phone) {
		AndroidUtils.callPhone(context, phone);
	}

	/**
	 * Returns the rounded int from dipToPx, unlike AndroidUtils.dip2px, which returns an unrounded
	 * double.
	 */
	public static int dip2px(Context context, float dip) {
		return AndroidUtils.dipToPx(context, dip);
	}

	public static int getVersionCode(Context context) {
		return AndroidUtils.getVersionCode(context);
	}

	public static String getVersionName(Context context) {
		return AndroidUtils.getVersionName(context);
	}

	/**
	 * Behaves the same as showToast below.
	 */
	public static void showMessage(Context context, String message) {
		ToastUtils.showToast(context, message);
	}

	public static void showToast(Context context, String text) {
		ToastUtils.showToast(context, text);
	}
}
