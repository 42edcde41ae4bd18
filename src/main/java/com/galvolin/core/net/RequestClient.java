/*
 * Builds and sends xUtils HTTP requests that share one HttpUtils instance and one RequestParams
 * set. Setting the params adds a fixed block of app, device and location query parameters. post,
 * get and delete keep the returned HttpHandler, so cancel can stop the most recent of those
 * requests. download uses the same params but keeps no handler. get turns off the library's GET
 * cache before each send.
 */
package com.galvolin.core.net;

import android.content.Context;

import com.galvolin.core.CoreApplication;
import com.galvolin.core.utils.AndroidUtils;
import com.galvolin.core.utils.LogUtil;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import java.io.File;

/**
 * 网络请求.
 * 
 */
public  class RequestClient {

	private RequestParams params = null;
	private HttpUtils httpUtils = new HttpUtils();
	/**
	 * Holds only the last post, get or delete; an earlier request can no longer be cancelled
	 * through this client.
	 */
	private HttpHandler<String> handler = null;
	private Context context;
	/**
	 * Leaves params null until setParams is called; setContentType and the send methods need it
	 * set.
	 */
	private RequestClient(Context context) {
		this.context=context;
	}
	

	public static void setCacheEnabled(HttpMethod method, boolean enabled) {
		// sHttpCache is static, so this changes caching for every HttpUtils instance, not just
		// this client.
		HttpUtils.sHttpCache.setEnabled(method, enabled);
	}

	/**
	 * 取消请求
	 */
	public void cancel() {
		if (handler != null && !handler.isCancelled()) {
			LogUtil.debug(handler.getRequestCallBack().getRequestUrl()
					+ " canceled");
			handler.cancel();
			// Clearing the handler makes a repeated cancel a no-op.
			handler = null;
		}
	}

	public void setParams(RequestParams pa) {
		params = pa;
		// A null argument still gets a fresh params object, so the common parameters are always
		// added.
		if (params == null) {
			params = new RequestParams();
		}

		// Each call appends these parameters again, so calling setParams twice on the same object
		// would add them twice.
		params.addQueryStringParameter("appVersion",
				AndroidUtils.getVersionName(context));
		params.addQueryStringParameter("appchannel",
				AndroidUtils.getUmengChannel(context));
		params.addQueryStringParameter("channel", "APP");
		params.addQueryStringParameter("idfa", AndroidUtils.getDeviceId2(context));
		params.addQueryStringParameter("latitude",
				"" + CoreApplication.getInstance(context).getLatitude());
		params.addQueryStringParameter("longitude",
				"" + CoreApplication.getInstance(context).getLongitude());
		params.addQueryStringParameter("platform", "Android");
		params.addQueryStringParameter("systemVersion",
				"" + AndroidUtils.getSdkVersion());
		params.addQueryStringParameter("model", android.os.Build.MODEL);
	}

	public RequestClient(Context context, RequestParams pa) {
		this.context=context;

		setParams(pa);
	}

	/**
	 * Adds a header to the current params, so it has to be called after setParams and before a
	 * send.
	 */
	public void setContentType(String type) {
		params.addHeader("Content-Type", type);
	}

	/**
	 * POST 请求
	 */
	public void post(String url, RequestCallBack<String> cb) {
		handler = httpUtils.send(HttpMethod.POST, url, params, cb);
	}

	/**********
	 * 下载
	 */
	public void download(String url, String path,
			boolean isResumeDownload, boolean isAutoRename,
			final RequestCallBack<File> cb) {

		// The handler is not stored, so cancel does not stop a download.
		httpUtils.download(HttpMethod.GET, url, path, params,
				isResumeDownload, isAutoRename, cb);
	}

	public void get(String url, final RequestCallBack<String> cb) {
		// Runs on every GET, so the GET cache stays off for all clients once any client has sent a
		// GET.
		setCacheEnabled(HttpMethod.GET, false);
		handler = httpUtils.send(HttpMethod.GET, url, params, cb);
	}

	public void delete(String url, final JsonCallBack cb) {
		handler = httpUtils.send(HttpMethod.DELETE, url, params, cb);
	}
}
