/*
 * Binds SecondClassifyBean categories into product_third_type_item tiles that show a name and an
 * image. Each tile's container gets a ProductThirdTypeClickListener built with this adapter and
 * the row position.
 */
package com.welmelor.caiiyuan.adapter;

import android.content.Context;
import android.view.View;

import com.galvolin.core.adapter.AFBaseAdapter;
import com.galvolin.core.adapter.ViewHolder;
import com.galvolin.core.utils.ImageLoaderUtils;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.bean.SecondClassifyBean;

public class ProductThirdTypeAdapter extends
        AFBaseAdapter<SecondClassifyBean> {

    public ProductThirdTypeAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getAdapterLayout() {
        return R.layout.product_third_type_item;
    }

    @Override
    protected ViewHolder getHolder(View view) {
        return new ProductThirdTypeViewHolder(this, view);
    }

    @Override
    protected void setItemView(int pos, SecondClassifyBean item, ViewHolder holder) {
        ProductThirdTypeViewHolder viewHolder = (ProductThirdTypeViewHolder) holder;
        viewHolder.nameText.setText(item.getCategoryName());
        // Row 0 always shows the bundled type_icon drawable and ignores its image URL; from row 1
        // on, the category's URL is loaded with bg_fail as the drawable argument. Setting the
        // image in both branches keeps a reused holder from carrying row 0's icon elsewhere.
        if (pos == 0) {
            viewHolder.imageView.setImageResource(R.drawable.type_icon);
        } else {
            ImageLoaderUtils.displayImage(
                    mContext, item.getImageUrl(), viewHolder.imageView, R.drawable.bg_fail);
        }
    }

    @Override
    protected void setItemViewClickListener(int pos, ViewHolder holder) {
        ProductThirdTypeViewHolder viewHolder = (ProductThirdTypeViewHolder) holder;
        viewHolder.container.setOnClickListener(new ProductThirdTypeClickListener(this, pos));
    }
}
