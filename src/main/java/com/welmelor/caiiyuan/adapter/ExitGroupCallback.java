/*
 * Links the network layer's ResponseCallback to GroupAdapter's toasts for the quit-group request;
 * the context, response type and dialog flag go straight to the superclass.
 */
package com.welmelor.caiiyuan.adapter;

import android.content.Context;

import com.galvolin.core.net.ResponseCallback;
import com.lidroid.xutils.http.ResponseInfo;
import com.welmelor.caiiyuan.Const;
import com.welmelor.caiiyuan.bean.ResponseBean;

import java.lang.reflect.Type;

/**
 * 退团结果处理: success is confirmed with a toast, otherwise the server message is shown.
 */
class ExitGroupCallback extends ResponseCallback<ResponseBean> {
	final GroupAdapter adapter;

	ExitGroupCallback(GroupAdapter adapter, Context context, Type type, boolean showDialog) {
		super(context, type, showDialog);
		this.adapter = adapter;
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo, ResponseBean response) {
		// The base class handling runs first, before any toast is shown.
		super.onSuccess(responseInfo, response);
		// If the parsed response is null, no toast appears at all.
		if (response != null) {
			if (response.getCode() == Const.RESPONSE_SUCCESS_CODE) {
				adapter.toShowToast("退团成功");
			} else {
				adapter.toShowToast(response.getMsg());
			}
		}
	}
}
