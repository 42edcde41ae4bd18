/*
 * Makes the tapped row the selected one in OrderTrackListAdapter and redraws the list. Tapping the
 * row that is already selected does nothing, which avoids a needless refresh.
 */
package com.welmelor.caiiyuan.adapter;

import android.view.View;

class OrderTrackListClickListener implements View.OnClickListener {
    final OrderTrackListAdapter adapter;
    final int position;

    OrderTrackListClickListener(OrderTrackListAdapter orderTrackListAdapter, int i) {
        adapter = orderTrackListAdapter;
        position = i;
    }

    @Override
    public void onClick(View v) {
        if (adapter.selectPos != position) {
            adapter.selectPos = position;
            adapter.notifyDataSetChanged();
        }
    }
}
