/*
 * Shows category entries as an icon loaded from the bean's image URL, with default_load_failed as
 * the fallback, and a name label. A tap anywhere on the row passes that row's bean to
 * HomeClassifyClickListener.
 */
package com.welmelor.caiiyuan.adapter;

import android.content.Context;
import android.view.View;

import com.galvolin.core.adapter.AFBaseAdapter;
import com.galvolin.core.adapter.ViewHolder;
import com.galvolin.core.utils.ImageLoaderUtils;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.bean.HomeClassifyBean;

public class HomeClassifyAdapter extends AFBaseAdapter<HomeClassifyBean> {

    public HomeClassifyAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getAdapterLayout() {
        return R.layout.item_home_classify_list;
    }

    @Override
    protected ViewHolder getHolder(View itemView) {
        return new HomeClassifyHolder(this, itemView);
    }

    @Override
    protected void setItemView(int position, HomeClassifyBean item, ViewHolder holder) {
        HomeClassifyHolder h = (HomeClassifyHolder) holder;
        // Unlike HomeAdAdapter, the URL is passed to the loader as given, and no position is
        // hidden.
        ImageLoaderUtils.displayImage(mContext, item.getImgUrl(), h.iconImage, R.drawable.default_load_failed);
        h.nameText.setText(item.getIconName());
    }

    @Override
    protected void setItemViewClickListener(int position, ViewHolder holder) {
        HomeClassifyHolder h = (HomeClassifyHolder) holder;
        // The item is captured again on every bind, so a recycled row gets a listener for its new
        // position and not its old one.
        final HomeClassifyBean item = getItem(position);
        h.itemView.setOnClickListener(new HomeClassifyClickListener(this, item));
    }
}
