package com.welmelor.caiiyuan.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.welmelor.caiiyuan.bean.OrderBeanInfoV21;
import com.welmelor.caiiyuan.ui.shoppingcart.PayTypeSelectActivity;

/**
 * "去支付" / "继续支付": opens the pay-type page for the amount still to pay of the row's order.
 * Cash on delivery stays allowed unless the order is paid online, as on the other order screens.
 */
class OrderPayClickListener implements View.OnClickListener {
	final OrderAdapterV21 adapter;
	final int position;

	OrderPayClickListener(OrderAdapterV21 adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		OrderBeanInfoV21 order = adapter.getItem(position);
		Intent intent = new Intent(adapter.mContext, PayTypeSelectActivity.class);
		intent.putExtra(PayTypeSelectActivity.EXTRA_PAY_INFO, order.getSaleNo());
		intent.putExtra(PayTypeSelectActivity.EXTRA_PAY_MONEY, order.getWaitPaidAmount());
		intent.putExtra(PayTypeSelectActivity.EXTRA_CAN_USE_CODE,
				!TextUtils.equals(order.getPayType(), "线上支付"));
		adapter.mContext.startActivity(intent);
	}
}
