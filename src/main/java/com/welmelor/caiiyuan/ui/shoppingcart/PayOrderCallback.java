package com.welmelor.caiiyuan.ui.shoppingcart;

import android.content.Context;
import android.text.TextUtils;

import com.galvolin.core.net.JsonBean;
import com.galvolin.core.net.JsonCallBack;
import com.welmelor.caiiyuan.bean.OrderBean;
import com.welmelor.caiiyuan.ui.pay.PayResultEvent;
import com.welmelor.caiiyuan.ui.pay.alipay.AlipayPayer;
import com.ypy.eventbus.EventBus;

import java.lang.reflect.Type;

class PayOrderCallback extends JsonCallBack<JsonBean<OrderBean>> {
	final PayingActivity activity;

	PayOrderCallback(PayingActivity activity, Context context, Type type, boolean tip) {
		super(context, type, tip);
		this.activity = activity;
	}

	/**
	 * @param response
	 * @Description 处理支付信息
	 */
	@Override
	public void handleSuccess(JsonBean<OrderBean> response) {
		// Branch order matters. A recharge whose amount does not exceed the user's balance posts
		// result "-1" before the payment type is read. Otherwise payment number "16" goes to
		// AlipayPayer, "17" to startWxPay, "18" to startUnifiedPay, and "0" posts a successful "0"
		// result. Any other number does nothing.
		if (activity.isRecharge
				&& activity.amount <= activity.getApp().getBalance()) {
			EventBus.getDefault().post(
					new PayResultEvent("-1", true));
		} else if (TextUtils.equals(activity.payType.getPaymentNo(), "16")) {
			// 支付宝
			final AlipayPayer pay = new AlipayPayer(activity);
			pay.pay(response.getData().getPayResponseData());
		} else if (TextUtils.equals(activity.payType.getPaymentNo(), "17")) {
			activity.startWxPay(response.getData().getPayResponseData());
		} else if (TextUtils.equals(activity.payType.getPaymentNo(), "0")) {
			EventBus.getDefault().post(new PayResultEvent("0", true));
		} else if (TextUtils.equals(activity.payType.getPaymentNo(), "18")) {
			activity.startUnionPay(response.getData().getPayResponseData());
		}

	}

	/**
	 * @param response
	 * @Description 支付失败信息提示用户
	 */
	@Override
	public void handleError(JsonBean<OrderBean> response) {
		activity.showToast(response.getMsg());
	}

}
