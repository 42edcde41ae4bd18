/*
 * Shows a completed payment using the orderNo, amount and payType extras of the launching intent.
 * It offers two exits: the order list, which finishes this page, or home through goHome.
 */
package com.welmelor.caiiyuan.ui.shoppingcart;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galvolin.core.CoreApplication;
import com.galvolin.core.utils.MoneyUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.bean.PayTypeBean;
import com.welmelor.caiiyuan.ui.order.OrderActivity;
import com.ypy.eventbus.EventBus;

/**
 * 支付成功页
 */
public class PaySuccessActivity extends PayStatusActivity {

	private String orderNo;
	private double amount;
	private PayTypeBean payType;

	@ViewInject(R.id.ad_pay_result_no)
	private TextView orderNoText;
	@ViewInject(R.id.ad_pay_result_amount)
	private TextView amountText;
	@ViewInject(R.id.ad_pay_result_type)
	private TextView payTypeText;
	
	@OnClick({ R.id.ad_pay_result_order, R.id.ad_pay_result_next })
	private void onViewClick(View v) {
		switch (v.getId()) {
		case R.id.ad_pay_result_order:
			goToOrders();
			break;
		case R.id.ad_pay_result_next:
			goHome();
			break;
		}
	}
	
	private void goToOrders() {
		startActivity(new Intent(context, OrderActivity.class));
		finish();
	}
	
	/**
	 * Finishes every activity except the main one, then posts "toHomePage". This page
	 * is not finished by a direct call here.
	 */
	private void goHome() {
		CoreApplication.getInstance(context).finishActivitiesExceptMain();
		EventBus.getDefault().post("toHomePage");
	}

	@Override
	protected int getLayoutId() {
		return R.layout.ad_pay_success;
	}

	@Override
	protected void init() {
		setTitle2("支付成功");
		Intent intent = getIntent();
		// Without an intent the fields stay unset and the text views keep the contents from the
		// layout.
		if (intent != null) {
			orderNo = intent.getStringExtra("orderNo");
			// A missing amount falls back to -1.00, which is formatted and shown as it is.
			amount = intent.getDoubleExtra("amount", -1.00);
			payType = (PayTypeBean)intent.getSerializableExtra("payType");
			orderNoText.setText(orderNo);
			amountText.setText("￥" + MoneyUtils.formatAmount(amount, 2));
			if (payType != null) {
				// Payment numbers "16", "17", "18" and "0" select fixed Chinese labels, and any
				// other number, or no payType at all, shows the balance-payment label.
				if (payType.getPaymentNo().equals("16")) {
					payTypeText.setText("支付宝");
				} else if (payType.getPaymentNo().equals("17")) {
					payTypeText.setText("微信");
				} else if (payType.getPaymentNo().equals("18")) {
					payTypeText.setText("银联");
				} else if (payType.getPaymentNo().equals("0")) {
					payTypeText.setText("货到付款");
				} else {
					payTypeText.setText("余额支付");
				}
			} else {
				payTypeText.setText("余额支付");
			}

		}
	}
}
