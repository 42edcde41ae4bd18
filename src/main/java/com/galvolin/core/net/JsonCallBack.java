/*
 * Turns a raw string HTTP response into a typed bean and routes it to the subclass's handleSuccess
 * or handleError. onStart records the request URL and may show a progress dialog; onSuccess and
 * onFailure both pass through parseResponse and then dismiss that dialog. parseResponse parses the
 * body with fastjson into the configured type. Code "0" means success and, with caching on, the
 * raw body is stored under the URL's cache key. Any other code, or any failure, goes to
 * handleError, with a cached body swapped in when caching is on. Code "22222" also clears the
 * login state first.
 */
package com.galvolin.core.net;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.galvolin.core.CoreApplication;
import com.galvolin.core.cache.JsonCache;
import com.galvolin.core.cache.PreferenceCache;
import com.galvolin.core.dialog.CustomerProgressDialog;
import com.galvolin.core.ui.BaseActivity;
import com.galvolin.core.ui.BaseActivity.ActivityState;
import com.galvolin.core.utils.LogUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.ypy.eventbus.EventBus;

import java.lang.reflect.Type;

/**
 * 网络请求回调.
 * 
 * @param <T> 返回数据的类型
 */
public abstract class JsonCallBack<T extends BaseBean> extends
		RequestCallBack<String> {

	/**
	 * Used for the dialog, where it must be a BaseActivity, and for the cache and application
	 * lookups.
	 */
	private Context context;
	private boolean shouldShowDialog;
	private CustomerProgressDialog progressDialog = null;
	/**
	 * The fastjson target type for every parse, including the cached bodies and the built
	 * "failure" beans.
	 */
	private Type type;// fastjson 解析的 type
	/**
	 * Set in onStart and used as the cache key in parseResponse, so it must be set before a
	 * response is parsed.
	 */
	private String requestUrl = null;
	private boolean cacheEnabled = false;

	public JsonCallBack(Context context, Type type, boolean isShowDialog) {
		this.context = context;
		this.shouldShowDialog = isShowDialog;
		this.type = type;
	}

	public JsonCallBack(Context context, Type type, boolean isShowDialog,
			boolean cacheEnabled) {
		this.context = context;
		this.shouldShowDialog = isShowDialog;
		this.type = type;
		this.cacheEnabled = cacheEnabled;
	}

	@Override
	public void onStart() {
		// The URL is captured here so that the cache write and read in parseResponse use the same
		// key as the request.
		requestUrl = getRequestUrl();
		LogUtil.debug("onStart request URL : " + requestUrl);
		showDialog();
	}

	private static SerializerFeature[] serializerFeatures = {
			SerializerFeature.WriteNullNumberAsZero,
			SerializerFeature.WriteNullStringAsEmpty,
			SerializerFeature.WriteNullListAsEmpty,
			SerializerFeature.WriteNullBooleanAsFalse };

	@Override
	public void onLoading(long total, long current, boolean isUploading) {
	}

	@Override
	public void onSuccess(ResponseInfo<String> arg0) {
		// The body is parsed and the handlers run before the dialog is dismissed, so the dialog
		// stays up while they work.
		parseResponse(arg0.result);
		dismissDialog();
	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {
		LogUtil.debug("errorMsg : " + arg0 + ", errorCode ：" + arg1);
		// A null body cannot parse, so a failed request ends in the same fallback as a malformed
		// body.
		parseResponse(null);
		dismissDialog();
	}

	/**
	 * Clears the user id, key and name in the application and in preferences, then posts the
	 * string "logout" on the default EventBus for any subscribers.
	 */
	public static void logout(CoreApplication application) {
		application.setCustomerId("");
		application.setUserKey("");
		application.setCustomerName("");

		PreferenceCache cache = PreferenceCache
				.getInstance(application);
		cache.setString("user_key", "");
		cache.setString("custom_id_key", "");
		cache.setString("custom_name_key", "");
		EventBus.getDefault().post("logout");
	}

	public void parseResponse(String arg0) {
		// Every exception in this block ends in the catch below, including one thrown by
		// handleSuccess or handleError themselves.
		try {
			T returnData = (T) JSON.parseObject(arg0, type);
			if (returnData == null) {
				// A null parse result is turned into an exception, so an empty body takes the same
				// fallback as unparsable text.
				throw new IllegalStateException("empty response");
			}
			if (returnData != null && TextUtils.equals(returnData.getCode(), "0")) {
				handleSuccess(returnData);
				// Only bodies with code "0" are cached, so the cache always holds the last
				// successful response for this URL.
				if (cacheEnabled) {
					JsonCache.getInstance(context).putString(
							JsonCache.getCacheKey(requestUrl), arg0);
				}
			} else {
				// Logout runs first and handleError is still called afterwards with the same bean.
				if (returnData != null && TextUtils.equals(returnData.getCode(), "22222")) {
					JsonCallBack.logout(CoreApplication.getInstance(context));
				}
				if (cacheEnabled) {
					// The fresh code and message are kept, and only the data is replaced by the
					// cached body. If nothing is cached, parseObject gives null and setCode
					// throws, which sends control to the catch.
					String code = returnData.getCode();
					String msg = returnData.getMsg();
					returnData = (T) (JSON.parseObject(
							JsonCache.getInstance(context).getString(
									JsonCache.getCacheKey(requestUrl), null), type));
					returnData.setCode(code);
					returnData.setMsg(msg);
				}
				handleError(returnData);
			}
		} catch (Exception ex) {
			// 解析发生了异常
			LogUtil.error("parseJson Exception : " + ex.getMessage());
			if (cacheEnabled) {
			
				// In the fallback the cache is read again. If it holds a body, handleError gets
				// that body marked with code "failure".
				String key = JsonCache.getCacheKey(requestUrl);
				T returnData = (T) (JSON.parseObject(
						JsonCache.getInstance(context).getString(key, null), type));
			
				if (returnData != null) {
					returnData.setMsg("网络不给力");
					returnData.setCode("failure");
					handleError(returnData);
				} else {
					// A plain BaseBean is serialized and parsed back into type, so handleError
					// receives an instance of the declared subtype and not a bare BaseBean.
					T data = (T) new BaseBean();
					data.setMsg("网络不给力");
					data.setCode("failure");
					String obj = JSON.toJSONString(data);
					returnData = (T) (JSON.parseObject(obj, type));
					handleError(returnData);
				}
			} else {
				T data = (T) new BaseBean();
				data.setMsg("网络不给力");
				data.setCode("failure");
				String obj = JSON.toJSONString(data);
				data = (T) (JSON.parseObject(obj, type));
				handleError(data);
			}
		}
	}

	protected CustomerProgressDialog createProgressDialog(Activity activity) {
		return new CustomerProgressDialog(activity);
	}

	protected void showDialog() {
		if (shouldShowDialog) {
			// The cast assumes that any callback created with isShowDialog true was given a
			// BaseActivity context. Any other context throws ClassCastException here.
			BaseActivity mActivity = (BaseActivity) context;
			// No dialog is shown once the activity has stopped or been destroyed.
			if (mActivity != null && mActivity.state != ActivityState.STOP
					&& mActivity.state != ActivityState.DESTORY) {
				progressDialog = createProgressDialog(mActivity);
				progressDialog.show();
			}
		}
	}

	
	protected void dismissDialog() {
		BaseActivity mActivity = progressDialog != null ? (BaseActivity) context : null;
		// The cast runs only when a dialog was created, which requires context to be a
		// BaseActivity. When the activity is destroyed, the dialog is left as it is and the field
		// stays set.
		if (progressDialog != null && progressDialog.isShowing()
				&& mActivity.state != ActivityState.DESTORY) {
			progressDialog.dismiss();
			// The field is cleared so that a second dismissDialog call does nothing.
			progressDialog = null;
		}
	}


	public abstract void handleSuccess(T body);

	/**
	 * Also called on network or parse failure, with code "failure" and a message built by
	 * parseResponse.
	 */
	public abstract void handleError(T body);

}
