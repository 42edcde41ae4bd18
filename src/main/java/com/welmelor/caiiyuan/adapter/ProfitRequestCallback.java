/*
 * Receives the result of a request started from a ProfitAdapter row. It re-enables the view it was
 * given and, on success, calls the adapter's refresh listener.
 */
package com.welmelor.caiiyuan.adapter;

import android.text.TextUtils;
import android.view.View;

import com.galvolin.core.net.BaseBean;
import com.welmelor.caiiyuan.cart.ResultCallback;

/**
 * 优惠
 */
class ProfitRequestCallback implements ResultCallback<BaseBean> {
    final ProfitAdapter adapter;
    final View view;

    ProfitRequestCallback(ProfitAdapter adapter, View view) {
        this.adapter = adapter;
        this.view = view;
    }

    @Override
    public void onResult(BaseBean data) {
        view.setEnabled(true);
        // Success means a code of exactly "0". TextUtils.equals treats a null code as a mismatch,
        // so no refresh follows.
        if (adapter.refreshListener != null && TextUtils.equals(data.getCode(), "0")) adapter.refreshListener.onRefresh();
    }

}
