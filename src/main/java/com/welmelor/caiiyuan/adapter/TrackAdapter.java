/*
 * Adapter for a product list that shows each ProductBean's name, subtitle, current and list prices
 * and main image, with separate click listeners on the row line and its icon.
 */
package com.welmelor.caiiyuan.adapter;

import android.content.Context;
import android.view.View;

import com.galvolin.core.adapter.AFBaseAdapter;
import com.galvolin.core.adapter.ViewHolder;
import com.galvolin.core.utils.ImageLoaderUtils;
import com.galvolin.core.utils.NumberUtils;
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
        TrackViewHolder trackViewHolder = (TrackViewHolder) viewHolder;
        trackViewHolder.titleText.setText(model.getProductName());
        trackViewHolder.subtitleText.setText(model.getProductSubtitle());
        // Both prices are shown with two decimals behind a ￥ sign; the list price goes to
        // originalPriceText.
        trackViewHolder.priceText.setText("￥" + NumberUtils.formatDecimal(model.getCurrentSalesPrice(), 2));
        trackViewHolder.originalPriceText.setText("￥" + NumberUtils.formatDecimal(model.getListSalesPrice(), 2));
        // default_load_failed2 is the fallback drawable passed to the image loader.
        ImageLoaderUtils.displayImage(mContext, model.getMainImageUrl(), trackViewHolder.imageView, R.drawable.default_load_failed2);
    }

    @Override
    protected int getAdapterLayout() {
        return R.layout.adapter_track;
    }

    @Override
    protected void setItemViewClickListener(final int position, ViewHolder viewHolder) {
        TrackViewHolder holder = (TrackViewHolder) viewHolder;
        // The line view's listener gets the row position, while the icon's listener receives only
        // the adapter.
        holder.lineView.setOnClickListener(new TrackItemClickListener(this, position));
        holder.iconView.setOnClickListener(new TrackClickListener(this));
    }

}
