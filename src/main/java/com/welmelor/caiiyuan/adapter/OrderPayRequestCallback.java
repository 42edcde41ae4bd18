/*
 * Handles the server reply to an order-payment request and hands the reply's pay data to the payer
 * chosen in OrderAdapter.payTypeBean. That bean's payment number picks the branch: "16" goes to
 * AlipayPayer, "17" to the adapter's payByWx, "0" posts a successful PayResultEvent, and "18" goes
 * to payByUnion. payTypeBean must be set before the request is sent.
 */
package com.welmelor.caiiyuan.adapter;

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

class OrderPayRequestCallback extends JsonCallBack<JsonBean<OrderBean>> {
    final OrderAdapter adapter;

    OrderPayRequestCallback(OrderAdapter orderAdapter, Context context, Type type, boolean showErrorToast, boolean showProgressDialog) {
        super(context, type, showErrorToast, showProgressDialog);
        adapter = orderAdapter;
    }

    @Override
    public void handleSuccess(JsonBean<OrderBean> bean) {

        // Payment numbers are matched as exact strings, and a number outside these four leaves the
        // reply unused. The first branch casts the adapter's context to Activity, so that context
        // must be an Activity.
        if (TextUtils.equals(adapter.payTypeBean.getPaymentNo(), "16")) {
            //支付宝支付
            AlipayPayer alipayPayer = new AlipayPayer((Activity) adapter.mContext);
            alipayPayer.pay(bean.getData().getPayResponseData());
        } else if (TextUtils.equals(adapter.payTypeBean.getPaymentNo(), "17")) {
            //微信支付
            adapter.payByWx(bean.getData().getPayResponseData());
        } else if (TextUtils.equals(adapter.payTypeBean.getPaymentNo(), "0")) {
            //货到付款
            EventBus.getDefault().post(new PayResultEvent("0", true));
        } else if (TextUtils.equals(adapter.payTypeBean.getPaymentNo(), "18")) {
            adapter.payByUnion(bean.getData().getPayResponseData());
        }
    }

    @Override
    public void handleError(JsonBean<OrderBean> bean) {
        adapter.toShowToast(bean.getMsg());
    }
}
