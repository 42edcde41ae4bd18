/*
 * Fills the recharge view's balance text from a JsonBean<Double> response. A success shows the
 * number formatted by NumberUtils; an error shows a fixed placeholder and toasts the server's
 * message.
 */
package com.welmelor.caiiyuan.widget;

import android.content.Context;

import com.galvolin.core.net.JsonBean;
import com.galvolin.core.net.JsonCallBack;
import com.galvolin.core.utils.AndroidUtils;
import com.galvolin.core.utils.NumberUtils;

import java.lang.reflect.Type;

/**
 * 回调处理类
 */
class RechargeBalanceCallback extends JsonCallBack<JsonBean<Double>> {
	final WelmeLorRechargeView view;

	RechargeBalanceCallback(WelmeLorRechargeView welmeLorRechargeView, Context context, Type type,
			boolean hasCache) {
		super(context, type, hasCache);
		this.view = welmeLorRechargeView;
	}

	@Override
	public void handleSuccess(JsonBean<Double> t) {
		// getData() must be non-null here, because a success without data would throw on
		// doubleValue().
		this.view.balanceText.setText(NumberUtils.format(t.getData().doubleValue(),
				2));
	}

	@Override
	public void handleError(JsonBean<Double> t) {
		this.view.balanceText.setText("\uffe50.00");
		AndroidUtils.showToast(this.view.context, t.getMsg());
	}
}
