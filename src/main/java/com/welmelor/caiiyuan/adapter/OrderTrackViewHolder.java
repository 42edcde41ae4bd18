/*
 * Row holder for OrderTrackAdapter. It binds an icon, a content text, a time text and a line view
 * through xUtils @ViewInject.
 */
package com.welmelor.caiiyuan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvolin.core.adapter.ViewHolder;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.welmelor.caiiyuan.R;

class OrderTrackViewHolder extends ViewHolder {
    final OrderTrackAdapter adapter;

    @ViewInject(R.id.order_track_icon)
    ImageView iconView;

    /**
     * Despite its name, titleText is bound to the order_track_content id.
     */
    @ViewInject(R.id.order_track_content)
    TextView titleText;

    @ViewInject(R.id.order_track_time)
    TextView timeText;

    @ViewInject(R.id.view_line)
    View lineView;

    public OrderTrackViewHolder(OrderTrackAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
    }
}
