/*
 * Binds SoHeaderTrackinfo entries into order_track_item rows, each showing the entry's event name
 * and creation time. The first row is styled apart from the rest, the last row hides its line
 * view, and no click listeners are set.
 */
package com.welmelor.caiiyuan.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.galvolin.core.adapter.AFBaseAdapter;
import com.galvolin.core.adapter.ViewHolder;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.bean.SoHeaderTrackinfo;

public class OrderTrackAdapter extends AFBaseAdapter<SoHeaderTrackinfo> {

    public OrderTrackAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getAdapterLayout() {
        return R.layout.order_track_item;
    }

    @Override
    protected ViewHolder getHolder(View view) {
        return new OrderTrackViewHolder(this, view);
    }

    @Override
    protected void setItemView(int pos, SoHeaderTrackinfo item, ViewHolder holder) {
        OrderTrackViewHolder viewHolder = (OrderTrackViewHolder) holder;
        // Only the final position hides lineView, so with 5 items only pos 4 hides it; the else
        // branch restores it because holders may be reused.
        if (pos == (getCount() - 1)) {
            viewHolder.lineView.setVisibility(View.GONE);
        } else {
            viewHolder.lineView.setVisibility(View.VISIBLE);
        }
        // Row 0 gets the pickupgoods icon and #ff7012 title and time text; other rows get the
        // layout's icon and colours back.
        if (0 == pos) {
            viewHolder.iconView.setImageResource(R.drawable.pickupgoods);
            viewHolder.titleText.setTextColor(Color.parseColor("#ff7012"));
            viewHolder.timeText.setTextColor(Color.parseColor("#ff7012"));
        } else {
            viewHolder.iconView.setImageResource(R.drawable.icon_wuliu_normal);
            viewHolder.titleText.setTextColor(Color.parseColor("#333333"));
            viewHolder.timeText.setTextColor(Color.parseColor("#808080"));
        }
        // Text is set after styling and on every row, so a reused holder never keeps another
        // entry's event or time.
        viewHolder.titleText.setText(item.getEventName());
        viewHolder.timeText.setText(item.getCreatedTime());
    }

    @Override
    protected void setItemViewClickListener(int pos, ViewHolder holder) {

    }
}
