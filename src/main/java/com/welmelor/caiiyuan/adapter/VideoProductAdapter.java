/*
 * Binds ProductBean items into product rows, handing each row's content to a
 * WelmeLorRectProductInfoView with tags turned on. The divider under a row shows on every row but
 * the last. A tap on a row goes to a listener built with this adapter and the row's position,
 * renewed on each bind.
 */
package com.welmelor.caiiyuan.adapter;

import android.content.Context;
import android.view.View;

import com.galvolin.core.adapter.AFBaseAdapter;
import com.galvolin.core.adapter.BaseViewHolder;
import com.galvolin.core.adapter.ViewHolder;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.bean.ProductBean;
import com.welmelor.caiiyuan.widget.WelmeLorRectProductInfoView;

/**
 * 视屏 商品列表
 */
public class VideoProductAdapter extends AFBaseAdapter<ProductBean> {

    public VideoProductAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getAdapterLayout() {
        return R.layout.video_product_item_layout;
    }

    @Override
    protected BaseViewHolder getHolder(View convertView) {
        return new VideoProductHolder(convertView);
    }

    @Override
    protected void setItemView(int position, ProductBean item, ViewHolder baseHolder) {
        VideoProductHolder holder = (VideoProductHolder) baseHolder;

        // Set on every bind and ahead of setProductInfo, so a reused view always has tags on when
        // it receives the product.
        holder.productInfoView.setNeedShowTag(true);
        holder.productInfoView.setProductInfo(item);

        // With 3 items, positions 0 and 1 show the divider and position 2, equal to getCount() -
        // 1, hides it; both branches set visibility because row views can be reused.
        if (position == getCount() - 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void setItemViewClickListener(int position, ViewHolder baseHolder) {
        VideoProductHolder holder = (VideoProductHolder) baseHolder;
        holder.productLayout.setOnClickListener(new VideoProductClickListener(this, position));
    }

    /**
     * Row views bound by the xUtils ViewInject annotation to ids in video_product_item_layout.
     */
    class VideoProductHolder extends BaseViewHolder {

        @ViewInject(R.id.product_lay)
        View productLayout;

        @ViewInject(R.id.diviver)
        View divider;

        @ViewInject(R.id.product_info)
        WelmeLorRectProductInfoView productInfoView;

        public VideoProductHolder(View convertView) {
            super(convertView);
        }
    }
}
