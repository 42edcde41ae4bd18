/*
 * Binds PromotionBean rows into pd_param_item views, showing each promotion's name beside an icon.
 * No click listeners are set.
 */
package com.welmelor.caiiyuan.adapter;

import android.content.Context;
import android.view.View;

import com.galvolin.core.adapter.AFBaseAdapter;
import com.galvolin.core.adapter.ViewHolder;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.bean.PromotionBean;

public class PDParamAdapter extends AFBaseAdapter<PromotionBean> {

    public PDParamAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getAdapterLayout() {
        return R.layout.pd_param_item;
    }

    @Override
    protected ViewHolder getHolder(View view) {
        return new PDParamViewHolder(this, view);
    }

    @Override
    protected void setItemView(int pos, PromotionBean item, ViewHolder holder) {
        PDParamViewHolder viewHolder = (PDParamViewHolder) holder;
        // Only the first row gets the promotion drawable, and every later row gets detail_point.
        // Both branches set the image because a holder can be reused at another position.
        if (pos == 0) {
            viewHolder.paramImageView.setImageResource(R.drawable.promotion);
        } else {
            viewHolder.paramImageView.setImageResource(R.drawable.detail_point);
        }
        viewHolder.paramNameText.setText(item.getPromoName());
    }

    @Override
    protected void setItemViewClickListener(int pos, ViewHolder holder) {

    }

}
