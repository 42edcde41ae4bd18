/*
 * Opens the pay-type dialog for an order row, passing the row position and the order header's city
 * zone to OrderAdapter.showPayTypeDialog.
 */
package com.welmelor.caiiyuan.adapter;

import android.view.View;

import com.welmelor.caiiyuan.bean.OrderBean;
import com.welmelor.caiiyuan.bean.OrderInfoBean;

class OrderPayTypeClickListener implements View.OnClickListener {
    final OrderAdapter adapter;
    final int position;

    OrderPayTypeClickListener(OrderAdapter orderAdapter, int i) {
        adapter = orderAdapter;
        position = i;
    }

    @Override
    public void onClick(final View v) {
        // The zone starts as "", so a missing order or header still opens the dialog instead of
        // failing.
        String cityZone = "";
        OrderBean orderBean = adapter.getItem(position);
        if (orderBean != null) {
            OrderInfoBean info = orderBean.getSoHeader();
            if (info != null) {
                cityZone = info.getCityZone();
            }
        }
        adapter.showPayTypeDialog(position, cityZone);
    }
}
