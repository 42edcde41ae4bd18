package com.galvolin.core.net;

import android.content.Context;
import android.text.TextUtils;

import com.galvolin.core.CoreApplication;
import com.lidroid.xutils.http.RequestParams;

/**
 * 方法名接口: sends a method name ("member.login", or several joined by "," with their
 * parameters prefixed "0_", "1_", ...) and its parameters to the one gateway address. The
 * logged-in user's key goes along as "userKey".
 */
public class ApiRequest {

	public static final String GATEWAY_URL = ApiConfig.BASE_URL + "/gateway";

	private final Context context;
	private final RequestParams params;
	private final ResponseCallback<?> callback;

	public ApiRequest(Context context, RequestParams params, String method, ResponseCallback<?> callback) {
		this.context = context;
		this.params = params == null ? new RequestParams() : params;
		this.callback = callback;
		this.params.addQueryStringParameter("method", method);
		String userKey = CoreApplication.getInstance(context).getUserKey();
		if (!TextUtils.isEmpty(userKey)) {
			this.params.addQueryStringParameter("userKey", userKey);
		}
	}

	public void execute() {
		new RequestClient(context, params).post(GATEWAY_URL, callback);
	}

	/** Like execute, without the progress dialog. */
	public void executeQuietly() {
		callback.showDialog = false;
		execute();
	}

	public void post() {
		execute();
	}

	public void send() {
		execute();
	}

	public void request() {
		execute();
	}

	/** The method name already holds the batched names, and the parameters their prefixes. */
	public void requestMultiple() {
		execute();
	}

	public void get() {
		new RequestClient(context, params).get(GATEWAY_URL, callback);
	}
}
