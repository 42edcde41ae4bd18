/*
 * Shows a failed payment using the orderNo, amount and payType extras of the launching intent. It
 * offers two exits: the order list, or a retry that reopens payment-type selection for the same
 * order. Both exits finish this page.
 */
package com.welmelor.caiiyuan.ui.shoppingcart;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.galvolin.core.utils.MoneyUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.bean.PayTypeBean;
import com.welmelor.caiiyuan.ui.order.OrderActivity;

/**
 * 支付失败页
 */
public class PayFailureActivity extends PayStatusActivity {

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
			retryPay();
			break;
		}
	}
	
	/**
	 * canUseCode is true when no pay type was passed or its payment type is anything other than
	 * ONLINE_PAY, so a null payType gives true.
	 */
	private void goToPayType(String area) {
		Intent intent = new Intent(context, PayTypeSelectActivity.class);
		intent.putExtra("payInfo", orderNo);
		intent.putExtra("payArea", area);
		intent.putExtra("payMoney", amount);
		intent.putExtra("canUseCode", payType == null || !TextUtils.equals(payType.getPaymentType(), "ONLINE_PAY"));
		startActivity(intent);
		finish();
	}
	
	private void goToOrders() {
		startActivity(new Intent(context, OrderActivity.class));
		finish();
	}
	
	private void retryPay() {
		// The area is read from an "area" extra only when the user retries; if that extra is
		// absent, null is passed on as payArea.
		goToPayType(getIntent().getStringExtra("area"));
	}

	@Override
	protected int getLayoutId() {
		return R.layout.ad_pay_failure;
	}

	@Override
	protected void init() {
		setTitle2("支付失败");
		Intent intent = getIntent();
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
