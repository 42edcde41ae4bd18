/*
 * Handles the JSON response of an address request for an AddressAdapter. On success it calls the
 * adapter's refresh listener, and on error it shows the response message as a toast through the
 * adapter.
 */
package com.welmelor.caiiyuan.adapter;

import android.content.Context;

import com.galvolin.core.net.BaseBean;
import com.galvolin.core.net.JsonCallBack;

import java.lang.reflect.Type;

/**
 * 地址管理
 */
class AddressRequestCallback extends JsonCallBack<BaseBean> {
    final AddressAdapter adapter;

    AddressRequestCallback(AddressAdapter adapter, Context context, Type type, boolean showLoading, boolean showErrorToast) {
        super(context, type, showLoading, showErrorToast);
        this.adapter = adapter;
    }

    @Override
    public void handleSuccess(BaseBean result) {
        // The listener is optional: when none is set, a successful request changes nothing on
        // screen.
        if (adapter.refresh != null) adapter.refresh.onRefresh();
    }

    @Override
    public void handleError(BaseBean result) {
        adapter.toShowToast(result.getMsg());
    }
}
