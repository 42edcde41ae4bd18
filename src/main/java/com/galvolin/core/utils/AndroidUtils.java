/*
 * Static helpers that read the device, the display, the network and the package manager through
 * the Context passed in. None keeps state between calls. The lookups that can fail catch the
 * error, log it where they do so, and return a fallback of "", 0 or false instead of throwing.
 */
package com.galvolin.core.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * 设备、版本和网络相关的工具方法.
 */
public class AndroidUtils {

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing service or no active network both count as offline.
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public static void showToast(Context context, String text) {
		ToastUtils.showToast(context, text);
	}

	/**
	 * 打开拨号界面, 号码已填好.
	 */
	public static void callPhone(Context context, String phone) {
		// ACTION_DIAL opens the dialer with the number filled in and places no call.
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
		// Needed when the context is not an Activity, such as the application context.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	public static int dipToPx(Context context, float dip) {
		// Adding 0.5 before the int cast rounds to the nearest pixel: 3dp at density 1.5 gives 4.5
		// + 0.5 = 5.0, so 5.
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static double dip2px(Context context, float dip) {
		// Unrounded: 3dp at density 1.5 gives 4.5.
		return dip * context.getResources().getDisplayMetrics().density;
	}

	public static DisplayMetrics getDisplayMetrics2(Activity activity) {
		DisplayMetrics metrics = new DisplayMetrics();
		// Fills the metrics of the display that the activity's window is on.
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		return metrics;
	}

	public static String getDeviceId2(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	/**
	 * The first IPv4 address of this device that is not a loopback address, or "" when there is
	 * none.
	 */
	public static String getIpAddress2(Context context) {
		try {
			// Any exception while walking the interfaces is logged below, and the method falls
			// through to "".
			for (NetworkInterface face : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				for (InetAddress address : Collections.list(face.getInetAddresses())) {
					// IPv6 addresses are skipped; the first IPv4 address in enumeration order
					// wins.
					if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
						return address.getHostAddress();
					}
				}
			}
		} catch (Exception e) {
			LogUtil.error("getIpAddress2 : " + e.getMessage());
		}
		return "";
	}

	public static String getSdkVersion() {
		// The API level as text, for example 19 gives "19".
		return String.valueOf(Build.VERSION.SDK_INT);
	}

	/**
	 * 渠道名: the UMENG_CHANNEL meta-data of the manifest, or "" when it has none.
	 */
	public static String getUmengChannel(Context context) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
			if (info.metaData != null && info.metaData.get("UMENG_CHANNEL") != null) {
				// String.valueOf turns meta-data that is not a string, such as a number, into
				// text.
				return String.valueOf(info.metaData.get("UMENG_CHANNEL"));
			}
		} catch (PackageManager.NameNotFoundException e) {
			LogUtil.error("getUmengChannel : " + e.getMessage());
		}
		return "";
	}

	public static int getVersionCode(Context context) {
		try {
			// Flags 0 asks for no extra package data.
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			// 0 when the package cannot be found.
			return 0;
		}
	}

	public static String getVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// "" when the package cannot be found.
			return "";
		}
	}
}
