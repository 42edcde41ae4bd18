/*
 * Shows RechargePromoBean offers with product name, price, image and a checkbox, tracking checked
 * state by position in the static isSelected map. refreshItems resets that map for new items, and
 * each bind wires the checkbox to a RechargeSelectClickListener and reads its state from the map.
 * The Button passed in is kept in mButton.
 */
package com.welmelor.caiiyuan.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.galvolin.core.adapter.AFBaseAdapter;
import com.galvolin.core.adapter.ViewHolder;
import com.galvolin.core.utils.ImageLoaderUtils;
import com.galvolin.core.utils.NumberUtils;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.bean.ProductBean;
import com.welmelor.caiiyuan.bean.RechargePromoBean;

import java.util.HashMap;
import java.util.List;

public class RechargeRightAdapter extends AFBaseAdapter<RechargePromoBean> {

    Button mButton;

    public RechargeRightAdapter(Context context, Button btn) {
        super(context);
        // isSelected is static, so this replaces the map that every instance reads; the adapter
        // built last decides which map is shared.
        isSelected = new HashMap<Integer, Boolean>();
        this.mButton = btn;
    }

    static HashMap<Integer, Boolean> isSelected;

    public static HashMap<Integer, Boolean> getIsSelected() {
        return isSelected;
    }

    public static void setIsSelected(HashMap<Integer, Boolean> isSelected) {
        RechargeRightAdapter.isSelected = isSelected;
    }

    @Override
    protected int getAdapterLayout() {
        return R.layout.recharge_right_item;
    }

    @Override
    protected ViewHolder getHolder(View view) {
        return new RechargeRightViewHolder(this, view);
    }

    @Override
    protected void setItemView(int pos, RechargePromoBean item, ViewHolder holder) {
        RechargeRightViewHolder viewHolder = (RechargeRightViewHolder) holder;
        ProductBean bean = item.getProduct();
        // A promo without a product clears its name and price and passes a null URL to the image
        // loader.
        if (null != bean) {
            viewHolder.nameText.setText(bean.getProductName());
            viewHolder.priceText.setText(NumberUtils.format(bean.getCurrentSalesPrice(), 2));
            ImageLoaderUtils.displayImage(mContext, bean.getMainImageUrl(),
                    viewHolder.imageView, R.drawable.bg_fail);
        } else {
            viewHolder.nameText.setText("");
            viewHolder.priceText.setText("");
            ImageLoaderUtils.displayImage(mContext, null, viewHolder.imageView, R.drawable.bg_fail);
        }
        viewHolder.checkBox.setOnClickListener(new RechargeSelectClickListener(this, pos));
        // setChecked unboxes the stored Boolean, so each bound position needs an entry in the map,
        // which refreshItems puts in.
        viewHolder.checkBox.setChecked(getIsSelected().get(pos));
    }

    @Override
    protected void setItemViewClickListener(int pos, ViewHolder holder) {
        RechargeRightViewHolder viewHolder = (RechargeRightViewHolder) holder;
    }

    @Override
    public void refreshItems(List<RechargePromoBean> newDatas) {
        super.refreshItems(newDatas);
        // every new item starts unchecked
        getIsSelected().clear();
        if (null != items) {
            // Keys run from 0 to items.size() - 1: with 3 items the map becomes {0=false, 1=false,
            // 2=false}, and a null items list leaves it empty.
            for (int i = 0; i < items.size(); i++) {
                getIsSelected().put(i, false);
            }
        }
    }
}
