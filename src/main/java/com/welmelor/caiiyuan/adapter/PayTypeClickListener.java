/*
 * Selects the tapped payment type in PayTypeAdapter. When the type's payment number differs from
 * selectPayType, it stores the new number and, if a refresh callback is set, reports the bean to
 * it. Tapping the current type does nothing.
 */
package com.welmelor.caiiyuan.adapter;

import android.text.TextUtils;
import android.view.View;

class PayTypeClickListener implements View.OnClickListener {
    final PayTypeAdapter adapter;
    final int position;

    PayTypeClickListener(PayTypeAdapter payTypeAdapter, int i) {
        adapter = payTypeAdapter;
        position = i;
    }

    @Override
    public void onClick(View v) {
        if (!TextUtils.equals(adapter.getItem(position).getPaymentNo(), adapter.selectPayType)) {
            adapter.selectPayType = adapter.getItem(position).getPaymentNo();
            if (adapter.refresh != null) {
                adapter.refresh.onPayTypeSelected(adapter.getItem(position));
            }
        }
    }
}
