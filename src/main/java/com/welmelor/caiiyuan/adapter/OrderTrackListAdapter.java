/*
 * Lists OrderTrackBean shipments as numbered rows and expands only the row at selectPos, filling
 * its nested trackList with a fresh OrderTrackAdapter over that shipment's track entries. Each
 * title gets an OrderTrackListClickListener built with this adapter and the row position.
 */
package com.welmelor.caiiyuan.adapter;

import android.content.Context;
import android.view.View;

import com.galvolin.core.adapter.AFBaseAdapter;
import com.galvolin.core.adapter.ViewHolder;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.bean.OrderTrackBean;
import com.welmelor.caiiyuan.bean.ShipDtoBean;
import com.welmelor.caiiyuan.bean.SoHeaderTrackinfo;

import java.util.List;

public class OrderTrackListAdapter extends AFBaseAdapter<OrderTrackBean> {

    public OrderTrackListAdapter(Context context) {
        super(context);
    }

    /**
     * Package-private index of the single expanded row. It starts at 0, so the first shipment is
     * open until code in this package changes it.
     */
    int selectPos = 0;

    @Override
    protected int getAdapterLayout() {
        return R.layout.order_track_list_item;
    }

    @Override
    protected ViewHolder getHolder(View view) {
        return new OrderTrackListViewHolder(this, view);
    }

    @Override
    protected void setItemView(int pos, OrderTrackBean item, ViewHolder holder) {
        OrderTrackListViewHolder viewHolder = (OrderTrackListViewHolder) holder;
        // Titles count from 1: pos 0 reads 发货单1 and pos 2 reads 发货单3.
        viewHolder.titleText.setText("发货单" + (pos + 1));
        if (selectPos == pos) {
            ShipDtoBean shipDto = getItem(pos).getShipDto();
            // A selected row with no ShipDtoBean stays collapsed, just like every unselected row.
            if (null != shipDto) {
                List<SoHeaderTrackinfo> list = shipDto.getSoHeaderTrackinfos();
                OrderTrackAdapter trackAdapter = new OrderTrackAdapter
                        (mContext);
                trackAdapter.initItems(list);
                viewHolder.trackList.setAdapter(trackAdapter);
                viewHolder.trackList.setVisibility(View.VISIBLE);
            } else {
                viewHolder.trackList.setVisibility(View.GONE);
            }

        } else {
            viewHolder.trackList.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setItemViewClickListener(int pos, ViewHolder holder) {
        OrderTrackListViewHolder viewHolder = (OrderTrackListViewHolder) holder;
        viewHolder.titleText.setOnClickListener(new OrderTrackListClickListener(this, pos));
    }

}
