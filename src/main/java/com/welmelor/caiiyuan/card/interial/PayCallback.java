/*
 * Handles the JsonBean<OrderBean> response to a pay request made for an OrderCardItemView. On
 * success it branches on the payment number of the pay type already stored on the owner and hands
 * the returned pay response data to the matching payer. On error it shows the response message.
 */
package com.welmelor.caiiyuan.card.interial;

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

class PayCallback extends JsonCallBack<JsonBean<OrderBean>> {

    final OrderCardItemView owner;

    PayCallback(OrderCardItemView ref, Context context, Type type, boolean showDialog,
            boolean showToast) {
        super(context, type, showDialog, showToast);
        owner = ref;
    }

    @Override
    public void handleSuccess(JsonBean<OrderBean> response) {
        // owner.payType must be set before this runs, as PayTypeSelectListener does before calling
        // requestPayParams. Number 0 posts a successful PayResultEvent without reading the
        // response data. A payment number that matches no branch does nothing.
        if (TextUtils.equals(owner.payType.getPaymentNo(), "16")) {
            // The cast requires the owner's context to be an Activity.
            AlipayPayer payer = new AlipayPayer((Activity) owner.context);
            payer.pay(response.getData().getPayResponseData());
        } else if (TextUtils.equals(owner.payType.getPaymentNo(), "17")) {
            owner.payWithWechat(response.getData().getPayResponseData());
        } else if (TextUtils.equals(owner.payType.getPaymentNo(), "0")) {
            //货到付款
            EventBus.getDefault().post(new PayResultEvent("0", true));
        } else if (TextUtils.equals(owner.payType.getPaymentNo(), "18")) {
            owner.payWithUnionPay(response.getData().getPayResponseData());
        }
    }

    @Override
    public void handleError(JsonBean<OrderBean> response) {
        owner.showToast(response.getMsg());
    }
}
