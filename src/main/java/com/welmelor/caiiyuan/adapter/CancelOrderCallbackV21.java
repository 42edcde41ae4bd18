package com.welmelor.caiiyuan.adapter;

import android.content.Context;

import com.galvolin.core.net.ResponseCallback;
import com.lidroid.xutils.http.ResponseInfo;
import com.welmelor.caiiyuan.Const;
import com.welmelor.caiiyuan.bean.OrderBean;
import com.welmelor.caiiyuan.bean.ResponseBean;
import com.welmelor.caiiyuan.bean.UserCenterBean;
import com.ypy.eventbus.EventBus;

import java.lang.reflect.Type;

/**
 * Result of "order.cancel" for the v21 order list. On success the same signals as the old list's
 * CancelOrderCallback are posted; otherwise the server message is shown.
 */
class CancelOrderCallbackV21 extends ResponseCallback<ResponseBean> {
	final OrderAdapterV21 adapter;

	CancelOrderCallbackV21(OrderAdapterV21 adapter, Context context, Type type, boolean showDialog,
			boolean cacheEnabled) {
		super(context, type, showDialog, cacheEnabled);
		this.adapter = adapter;
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo, ResponseBean response) {
		super.onSuccess(responseInfo, response);
		if (response != null) {
			if (response.getCode() == Const.RESPONSE_SUCCESS_CODE) {
				adapter.toShowToast("订单取消成功");
				EventBus.getDefault().post(new OrderBean());
				EventBus.getDefault().post(new UserCenterBean());
			} else {
				adapter.toShowToast(response.getMsg());
			}
		}
	}
}
