package com.galvolin.core.net;

import android.text.TextUtils;

import com.galvolin.core.CoreApplication;

/**
 * 服务器地址. The address stored under test_url_key (CoreApplication.testUrl, read when the
 * application starts) replaces the default; it is read once, when this class is first used.
 */
public class ApiConfig {

	private static final String DEFAULT_URL = "http://api.shop.example";

	public static final String BASE_URL = TextUtils.isEmpty(CoreApplication.testUrl)
			? DEFAULT_URL : CoreApplication.testUrl;
}
