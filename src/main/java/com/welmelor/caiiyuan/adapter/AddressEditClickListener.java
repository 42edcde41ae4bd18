/*
 * Opens AddressEditActivity for one address row. The listener is built with the adapter and a row
 * position, and on click it sends that row's id as the "id" extra.
 */
package com.welmelor.caiiyuan.adapter;

import android.content.Intent;
import android.view.View;

import com.welmelor.caiiyuan.ui.user.AddressEditActivity;

class AddressEditClickListener implements View.OnClickListener {
    final AddressAdapter adapter;
    final int position;

    AddressEditClickListener(AddressAdapter addressAdapter, int i) {
        adapter = addressAdapter;
        position = i;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.mContext,
                AddressEditActivity.class);
        intent.putExtra("id", adapter.getItem(position).getId());
        adapter.mContext.startActivity(intent);
    }
}
