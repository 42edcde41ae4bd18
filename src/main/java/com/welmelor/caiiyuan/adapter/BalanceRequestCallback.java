/*
 * Receives a JSON response whose data is a Double and stores that number in the owning
 * OrderAdapter's balance field. A failed response leaves the field as it was.
 */
package com.welmelor.caiiyuan.adapter;

import android.content.Context;

import com.galvolin.core.net.JsonBean;
import com.galvolin.core.net.JsonCallBack;

import java.lang.reflect.Type;

class BalanceRequestCallback extends JsonCallBack<JsonBean<Double>> {
    final OrderAdapter adapter;

    BalanceRequestCallback(OrderAdapter orderAdapter, Context context, Type type, boolean showErrorToast) {
        super(context, type, showErrorToast);
        adapter = orderAdapter;
    }

    @Override
    public void handleSuccess(JsonBean<Double> bean) {
        adapter.balance = bean.getData();
    }

    @Override
    public void handleError(JsonBean<Double> bean) {

    }
}
