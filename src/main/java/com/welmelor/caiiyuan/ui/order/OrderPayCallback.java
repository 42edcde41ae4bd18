package com.welmelor.caiiyuan.ui.order;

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
 * 支付回调
 */
class OrderPayCallback extends JsonCallBack<JsonBean<OrderBean>> {

    final OrderPayActivity activity;

    OrderPayCallback(OrderPayActivity activity, Context context, Type type,
                     boolean fromCache, boolean needRefresh) {
        super(context, type, fromCache, needRefresh);
        this.activity = activity;
    }

    @Override
    public void handleSuccess(JsonBean<OrderBean> body) {
        // tranAmount is totalAmount minus couponAmount, floored at 0. For example, 50 - 60 gives
        // 0, and 80 - 20 gives 60.
        double tranAmount = 0;
        // 需要支付的金额，不小于0
        double needPayerMoney = activity
                .totalAmount - activity.couponAmount;
        if (needPayerMoney < 0) {
            tranAmount = 0;
        } else {
            tranAmount = activity.totalAmount
                    - activity.couponAmount;
        }

        // chargePayMode 1 is the position PayTypeChangeListener labels 余额支付. It skips external
        // payment when the amount does not exceed the balance: 60 due against a balance of
        // exactly 60 is paid from the balance; otherwise it falls through to payType, which must
        // then be non-null. Unmatched paymentNo values do nothing.
        if (activity.chargePayMode == 1
                && tranAmount <= activity.getApp().getBalance()) {
            // 余额足够，不需要再支付
            EventBus.getDefault()
                    .post(new PayResultEvent("-1", true));
        } else if (TextUtils.equals(activity.payType
                .getPaymentNo(), "16")) {
            new AlipayPayer(activity)
                    .pay(body.getData()
                            .getPayResponseData());
        } else if (TextUtils.equals(activity.payType
                .getPaymentNo(), "17")) {
            activity.startWeChatPay(
                    body.getData().getPayResponseData());
        } else if (TextUtils.equals(activity.payType
                .getPaymentNo(), "0")) {
            EventBus.getDefault()
                    .post(new PayResultEvent("0", true));
        } else if (TextUtils.equals(activity.payType
                .getPaymentNo(), "18")) {
            activity.startUnionPay(
                    body.getData().getPayResponseData());
        }
    }

    @Override
    public void handleError(JsonBean<OrderBean> body) {
        // On error only a toast is shown and no payment starts.
        activity.showToast(body.getMsg());
    }
}
