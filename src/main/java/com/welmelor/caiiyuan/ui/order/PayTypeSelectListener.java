/*
 * Stores the pay type chosen on OrderDetailActivity and then submits the payment.
 */
package com.welmelor.caiiyuan.ui.order;

import com.welmelor.caiiyuan.bean.PayTypeBean;
import com.welmelor.caiiyuan.dialog.PayTypeCallback;

/**
 * 订单详情选择支付方式
 */
class PayTypeSelectListener implements PayTypeCallback {

    final OrderDetailActivity activity;

    PayTypeSelectListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPayTypeChosen(int position, PayTypeBean payTypeBean) {
        // A null choice is ignored: the stored pay type stays and no payment is submitted.
        if (payTypeBean != null) {
            // The field is set before submitPayment, so the submit step sees the new choice.
            activity.selectedPayType = payTypeBean;
            activity.submitPayment();
        }
    }
}
