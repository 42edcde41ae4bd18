/*
 * Loads the payment-type list for OrderAdapter. On success it stores the response data in
 * adapter.payList; on error it toasts the server's message through AndroidUtils.
 */
package com.welmelor.caiiyuan.adapter;

import android.content.Context;

import com.galvolin.core.net.JsonCallBack;
import com.galvolin.core.net.JsonListBean;
import com.galvolin.core.utils.AndroidUtils;
import com.welmelor.caiiyuan.bean.PayTypeBean;

import java.lang.reflect.Type;
import java.util.ArrayList;

class PayTypeListCallback extends JsonCallBack<JsonListBean<PayTypeBean>> {
    final OrderAdapter adapter;

    PayTypeListCallback(OrderAdapter orderAdapter, Context context, Type type, boolean showErrorToast, boolean showProgressDialog) {
        super(context, type, showErrorToast, showProgressDialog);
        adapter = orderAdapter;
    }

    @Override
    public void handleSuccess(JsonListBean<PayTypeBean> bean) {
        // This cast needs getData to return an ArrayList. Any other List type would throw
        // ClassCastException here.
        adapter.payList = (ArrayList<PayTypeBean>) bean.getData();
    }

    @Override
    public void handleError(JsonListBean<PayTypeBean> bean) {
        AndroidUtils.showToast(adapter.mContext, bean.getMsg());
    }
}
