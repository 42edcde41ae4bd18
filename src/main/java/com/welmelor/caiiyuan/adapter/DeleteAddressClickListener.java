/*
 * Click handler for one address row: it looks up the item at the stored position and passes its id
 * and the item itself to the adapter's deleteOrder.
 */
package com.welmelor.caiiyuan.adapter;

import android.view.View;

/**
 * 地址管理
 */
class DeleteAddressClickListener implements View.OnClickListener {
    final AddressAdapter adapter;
    final int position;

    DeleteAddressClickListener(AddressAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.deleteOrder(adapter.getItem(position).getId(), adapter.getItem(position));
    }
}
