/*
 * Binds ActiveBean ads to image rows. Each image URL goes through NavigationUtils.adaptImageUrl
 * before loading, with default_load_failed as the fallback. A tap on the image passes the row's
 * bean to HomeAdClickListener. The adapter's context must be a BaseActivity because setItemView
 * casts it.
 */
package com.welmelor.caiiyuan.adapter;

import android.content.Context;
import android.view.View;

import com.galvolin.core.adapter.AFBaseAdapter;
import com.galvolin.core.adapter.ViewHolder;
import com.galvolin.core.ui.BaseActivity;
import com.galvolin.core.utils.ImageLoaderUtils;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.bean.ActiveBean;
import com.welmelor.caiiyuan.util.NavigationUtils;

public class HomeAdAdapter extends AFBaseAdapter<ActiveBean> {

    public HomeAdAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getAdapterLayout() {
        return R.layout.item_home_ad_list;
    }

    @Override
    protected ViewHolder getHolder(View itemView) {
        return new HomeAdHolder(this, itemView);
    }

    @Override
    protected void setItemView(int position, ActiveBean item, ViewHolder holder) {
        HomeAdHolder h = (HomeAdHolder) holder;
        // The last position is hidden, so n ads show n-1 images. For example, with 4 ads position
        // 3 gets GONE.
        if (position == getCount() - 1) {
            h.itemView.setVisibility(View.GONE);
        } else {
            h.itemView.setVisibility(View.VISIBLE);
        }

        // The cast throws ClassCastException if the adapter was built with a context that is not a
        // BaseActivity.
        ImageLoaderUtils.displayImage(mContext,
                NavigationUtils.adaptImageUrl((BaseActivity)mContext, item.getImgUrl()), h.iconImage, R.drawable.default_load_failed);
    }

    @Override
    protected void setItemViewClickListener(int position, ViewHolder holder) {
        HomeAdHolder h = (HomeAdHolder) holder;
        final ActiveBean item = getItem(position);
        h.iconImage.setOnClickListener(new HomeAdClickListener(this, item));
    }
}
