/*
 * Records the user's pay-type choice on OrderPayActivity and sets the payment item's prompt from
 * it. Position 1 adds the balance label, and a non-empty payment name is appended or shown alone.
 */
package com.welmelor.caiiyuan.ui.order;

import android.text.TextUtils;

import com.welmelor.caiiyuan.bean.PayTypeBean;
import com.welmelor.caiiyuan.dialog.PayTypeCallback;

/**
 * 选择支付方式的回调
 */
class PayTypeChangeListener implements PayTypeCallback {

    final OrderPayActivity activity;

    PayTypeChangeListener(OrderPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPayTypeChosen(int position, PayTypeBean payType) {
        // payName stays "" when payType is null, so a previous payType's name is not reused in the
        // prompt.
        String payName = "";
        // The position is stored even when payType is null.
        activity.chargePayMode = position;
        if (payType != null) {
            // A null payType keeps the earlier activity.payType, so chargePayMode and payType may
            // come from different choices.
            activity.payType = payType;
            payName = payType.getPaymentName();
        }
        // Position 1 with name "X" shows "余额支付、X"; position 1 without a name shows "余额支付"; any
        // other position shows the name alone, or "" when there is none.
        if (activity.chargePayMode == 1
                && !TextUtils.isEmpty(payName)) {
            activity.paymentItem
                    .setItemPrompt("余额支付、"
                            + payName);
        } else if (activity.chargePayMode == 1) {
            activity.paymentItem
                    .setItemPrompt("余额支付");
        } else if (!TextUtils.isEmpty(payName)) {
            activity.paymentItem
                    .setItemPrompt(payName);
        } else {
            activity.paymentItem.setItemPrompt("");
        }
    }
}
