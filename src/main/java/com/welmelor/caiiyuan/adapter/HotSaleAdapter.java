/*
 * Fills hot-sale product rows with the name, the list price, the current price and the main image.
 * Both prices are shown after the yuan sign at two decimals, and the image falls back to
 * default_load_failed2. No click listeners are set.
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

public class HotSaleAdapter extends AFBaseAdapter<ProductBean> {

    public HotSaleAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getAdapterLayout() {
        return R.layout.item_hot_sale_list;
    }

    @Override
    protected ViewHolder getHolder(View itemView) {
        return new HotSaleHolder(this, itemView);
    }

    @Override
    protected void setItemView(int position, ProductBean item, ViewHolder holder) {
        HotSaleHolder h = (HotSaleHolder) holder;
        // Logs every bound position through the base adapter's debug helper.
        debug("" + ("position:" + position));
        h.nameText.setText(item.getProductName());
        // The list price goes to originalPriceText and the current price to priceText. Each is
        // formatted by NumberUtils.formatDecimal with 2 as the decimal count.
        h.originalPriceText.setText("￥" + NumberUtils.formatDecimal(item.getListSalesPrice(), 2));
        h.priceText.setText("￥" + NumberUtils.formatDecimal(item.getCurrentSalesPrice(), 2));

        // Uses default_load_failed2, unlike the home adapters, which fall back to
        // default_load_failed.
        ImageLoaderUtils.displayImage(mContext, item.getMainImageUrl(), h.iconImage, R.drawable.default_load_failed2);
    }

    @Override
    protected void setItemViewClickListener(int position, ViewHolder holder) {
    }
}
