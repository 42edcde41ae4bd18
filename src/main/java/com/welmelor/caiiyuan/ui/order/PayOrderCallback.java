/*
 * Starts payment for the order on OrderDetailActivity by matching selectedPayType's payment
 * number. "16" goes to AlipayPayer, "17" to startWxPay, "18" to startUnionPay, and "0" posts a
 * successful PayResultEvent on EventBus. Any other number does nothing; failures show the server
 * message.
 */
package com.welmelor.caiiyuan.ui.order;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.galvolin.core.net.JsonBean;
import com.galvolin.core.net.JsonCallBack;
import com.welmelor.caiiyuan.bean.OrderBean;
import com.welmelor.caiiyuan.ui.pay.PayResultEvent;
import com.welmelor.caiiyuan.ui.pay.alipay.AlipayPayer;
import com.ypy.eventbus.EventBus;

import java.lang.reflect.Type;

/**
 * 去支付回调
 */
class PayOrderCallback extends JsonCallBack<JsonBean<OrderBean>> {

    final OrderDetailActivity activity;


    PayOrderCallback(OrderDetailActivity activity, Context context,
                     Type type, boolean fromCache, boolean needRefresh) {
        super(context, type, fromCache, needRefresh);
        this.activity = activity;
    }

    @Override
    public void handleSuccess(JsonBean<OrderBean> body) {
        // selectedPayType must be non-null when this runs; PayTypeSelectListener sets it before
        // calling submitPayment. TextUtils.equals also returns false for a null payment number.
        if (TextUtils.equals(activity.selectedPayType.getPaymentNo(),
                "16")) {
            // The cast requires activity.context to be an Activity instance.
            new AlipayPayer((Activity) activity.context)
                    .pay(body.getData()
                            .getPayResponseData());
        } else if (TextUtils.equals(activity.selectedPayType
                .getPaymentNo(), "17")) {
            activity.startWxPay(body.getData()
                    .getPayResponseData());
        } else if (TextUtils.equals(activity.selectedPayType
                .getPaymentNo(), "0")) {
            // For "0" no external payer is started; the payload is not read and a
            // PayResultEvent("0", true) is posted for EventBus subscribers.
            EventBus.getDefault().post(
                    new PayResultEvent("0", true));
        } else if (TextUtils.equals(activity.selectedPayType
                .getPaymentNo(), "18")) {
            activity.startUnionPay(
                    body.getData().getPayResponseData());
        }
    }

    @Override
    public void handleError(JsonBean<OrderBean> body) {
        // A failed request never starts a payer.
        activity.showToast(body.getMsg());
    }
}
