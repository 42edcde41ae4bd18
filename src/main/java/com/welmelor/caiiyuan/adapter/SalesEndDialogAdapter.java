/*
 * List adapter for products whose promotion has ended: each GoodsSalesEndBean row gets its name,
 * its final price and its main image, drawn with the goods dialog row layout.
 */
package com.welmelor.caiiyuan.adapter;

import android.content.Context;
import android.view.View;

import com.galvolin.core.adapter.AFBaseAdapter;
import com.galvolin.core.adapter.ViewHolder;
import com.galvolin.core.utils.DecimalUtils;
import com.galvolin.core.utils.ImageLoaderUtils;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.bean.GoodsSalesEndBean;

/**
 * 促销完的提示框
 */
public class SalesEndDialogAdapter extends AFBaseAdapter<GoodsSalesEndBean> {

    public SalesEndDialogAdapter(Context context) {
        super(context);
    }

    @Override
    protected ViewHolder getHolder(View convertView) {
        return new SalesEndDialogViewHolder(this, convertView);
    }

    @Override
    protected void setItemView(final int position, GoodsSalesEndBean model, ViewHolder viewHolder) {
        SalesEndDialogViewHolder salesEndHolder = (SalesEndDialogViewHolder) viewHolder;

        // The last row hides its top line, so in a list of 3 it is hidden only at position 2.
        if (position == getCount() - 1) {
            salesEndHolder.topLine.setVisibility(View.GONE);
        } else {
            salesEndHolder.topLine.setVisibility(View.VISIBLE);
        }

        salesEndHolder.titleText.setText(model.getProductName());
        // The final price is shown with two decimals behind a ￥ sign.
        salesEndHolder.subtitleText.setText("￥" + DecimalUtils.format(model.getFinalPrice(), 2));

        ImageLoaderUtils.displayImage(mContext, model.getMainImageUrl(), salesEndHolder.imageView);
    }

    @Override
    protected int getAdapterLayout() {
        return R.layout.adapter_goods_dialog;
    }

    @Override
    protected void setItemViewClickListener(final int position, ViewHolder viewHolder) {
        SalesEndDialogViewHolder holder = (SalesEndDialogViewHolder) viewHolder;

    }

}
