/*
 * Row holder for OrderTrackListAdapter. It holds a title text and a nested NoScrollListview, both
 * bound through xUtils @ViewInject, plus a back reference to the adapter.
 */
package com.welmelor.caiiyuan.adapter;

import android.view.View;
import android.widget.TextView;

import com.galvolin.core.adapter.ViewHolder;
import com.galvolin.core.widget.NoScrollListview;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.welmelor.caiiyuan.R;

class OrderTrackListViewHolder extends ViewHolder {
    final OrderTrackListAdapter adapter;

    @ViewInject(R.id.order_track_title)
    TextView titleText;

    @ViewInject(R.id.order_track_list)
    NoScrollListview trackList;

    public OrderTrackListViewHolder(OrderTrackListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
    }
}
