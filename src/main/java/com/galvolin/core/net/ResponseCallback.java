/*
 * xUtils calls onStart before the request and then either onSuccess(ResponseInfo) or onFailure.
 * The success path parses the body, handles the code and then calls the two-argument onSuccess.
 * That method closes the dialog and calls onSuccess(boolean, T), which subclasses override. The
 * failure path closes the dialog and either replays the cached answer into the same hook or shows
 * a toast.
 */
package com.galvolin.core.net;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.galvolin.core.CoreApplication;
import com.galvolin.core.cache.JsonCache;
import com.galvolin.core.dialog.CustomerProgressDialog;
import com.galvolin.core.ui.BaseActivity;
import com.galvolin.core.utils.LogUtil;
import com.galvolin.core.utils.ToastUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.lang.reflect.Type;

/**
 * 方法名接口的回调: the whole answer ({code, msg, ...}) is parsed into the given type and handed to
 * onSuccess, whatever its code; code 22222 (session expired) also logs the user out. With the
 * cache on, a successful answer is kept, and when the network fails the kept one is handed on
 * instead, with isCache true.
 *
 * @param <T> 返回数据的类型
 */
public class ResponseCallback<T> extends RequestCallBack<String> {

	private final Context context;
	private final Type type;
	/**
	 * Package-private so that ApiRequest.executeQuietly can clear it before the request starts;
	 * onStart reads it only then.
	 */
	boolean showDialog;
	private final boolean cacheEnabled;
	private CustomerProgressDialog progressDialog;

	public ResponseCallback(Object context, Type type, boolean showDialog) {
		this(context, type, showDialog, false);
	}

	public ResponseCallback(Object context, Type type, boolean showDialog, boolean cacheEnabled) {
		// An argument that is not a Context fails here with a ClassCastException.
		this.context = (Context) context;
		this.type = type;
		this.showDialog = showDialog;
		this.cacheEnabled = cacheEnabled;
	}

	@Override
	public void onStart() {
		// The dialog opens only for a BaseActivity that has not reached the DESTORY state; other
		// contexts run without one.
		if (showDialog && context instanceof BaseActivity
				&& ((BaseActivity) context).state != BaseActivity.ActivityState.DESTORY) {
			progressDialog = new CustomerProgressDialog(context);
			progressDialog.show();
		}
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		JSONObject body;
		T response;
		try {
			// The body is parsed twice: once as a plain object to read code, then into the
			// caller's type. A failure in either step sets both to null.
			body = JSON.parseObject(responseInfo.result);
			response = JSON.parseObject(responseInfo.result, type);
		} catch (Exception e) {
			LogUtil.error("parse response : " + e.getMessage());
			body = null;
			response = null;
		}
		if (body == null) {
			// A body that is empty or not JSON is treated as a network failure, so the cache
			// fallback or the toast follows.
			onFailure(new HttpException(responseInfo.statusCode, "no response body", null), "");
			return;
		}
		String code = body.getString("code");
		// On 22222 the user is logged out, the answer is not cached, and it still reaches
		// onSuccess.
		if ("22222".equals(code)) {
			JsonCallBack.logout(CoreApplication.getInstance(context));
		} else if (cacheEnabled && "0".equals(code)) {
			// The key is the request URL, so a later successful answer to the same URL replaces
			// the one already stored.
			JsonCache.getInstance(context).putString(getRequestUrl(), responseInfo.result);
		}
		onSuccess(responseInfo, response);
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		dismissDialog();
		// With the cache off, or when nothing is stored for this URL, the caller's onSuccess is
		// never called on failure.
		String cached = cacheEnabled ? JsonCache.getInstance(context).getString(getRequestUrl(), null) : null;
		if (cached != null) {
			// The stored text passed its code check when it was saved, so it is parsed again
			// without checking its code.
			onSuccess(true, JSON.<T>parseObject(cached, type));
		} else {
			ToastUtils.showToast(context, "网络不给力");
		}
	}

	/**
	 * A subclass that overrides this without calling super leaves the dialog open and skips
	 * onSuccess(boolean, T).
	 */
	public void onSuccess(ResponseInfo<String> responseInfo, T response) {
		dismissDialog();
		onSuccess(false, response);
	}

	/**
	 * Does nothing by default; response is null when the body did not fit the type.
	 */
	protected void onSuccess(boolean isCache, T response) {
	}

	private void dismissDialog() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		// Cleared in every case, so a second call from onFailure or onSuccess finds nothing to
		// close.
		progressDialog = null;
	}
}
