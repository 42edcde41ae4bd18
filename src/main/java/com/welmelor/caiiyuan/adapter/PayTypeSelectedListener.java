/*
 * Receives the pay type picked in the dialog for an order row, stores it in
 * OrderAdapter.payTypeBean and starts payment for that row. If the city zone contains "崇明" and the
 * payment number is "0", it shows a toast instead. A null bean is ignored.
 */
package com.welmelor.caiiyuan.adapter;

import android.text.TextUtils;

import com.welmelor.caiiyuan.bean.PayTypeBean;
import com.welmelor.caiiyuan.dialog.PayTypeCallback;

class PayTypeSelectedListener implements PayTypeCallback {
    final OrderAdapter adapter;
    final String cityZone;
    final int position;

    PayTypeSelectedListener(OrderAdapter orderAdapter, String region, int i) {
        adapter = orderAdapter;
        cityZone = region;
        position = i;
    }

    @Override
    public void onPayTypeChosen(int which, PayTypeBean typeBean) {
        if (typeBean != null) {
            // The bean is stored before the zone check, so it stays set even when payment is
            // refused, and OrderPayRequestCallback later reads it from the adapter.
            adapter.payTypeBean = typeBean;
            if (cityZone.contains("崇明")
                    && TextUtils.equals(adapter.payTypeBean.getPaymentNo(), "0")) {
                adapter.toShowToast("崇明地区不支持货到付款");
            } else {
                adapter.orderPay(position);
            }
        }
    }
}
