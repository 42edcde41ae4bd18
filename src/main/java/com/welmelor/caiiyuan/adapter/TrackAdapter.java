package com.welmelor.caiiyuan.adapter;

import android.content.Context;
import android.view.View;

import com.galvolin.core.adapter.AFBaseAdapter;
import com.galvolin.core.adapter.ViewHolder;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.bean.ProductBean;

/**
 * 足迹
 */
public class TrackAdapter extends AFBaseAdapter<ProductBean> {

    public TrackAdapter(Context context) {
        super(context);
    }

    @Override
    protected ViewHolder getHolder(View convertView) {
        return new TrackViewHolder(this, convertView);
    }

    @Override
    protected void setItemView(final int position, ProductBean model, ViewHolder viewHolder) {
        // Nothing from the ProductBean is bound, so rows show the layout as inflated.
        TrackViewHolder trackViewHolder = (TrackViewHolder) viewHolder;
    }

    @Override
    protected int getAdapterLayout() {
        return R.layout.adapter_track;
    }

    @Override
    protected void setItemViewClickListener(final int position, ViewHolder viewHolder) {
        TrackViewHolder holder = (TrackViewHolder) viewHolder;
        // The line listener gets the position. The icon listener gets only the adapter.
        holder.lineView.setOnClickListener(new TrackItemClickListener(this, position));
        holder.iconView.setOnClickListener(new TrackClickListener(this));
    }

}
