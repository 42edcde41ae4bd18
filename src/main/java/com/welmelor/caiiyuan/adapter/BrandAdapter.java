/*
 * Shows brand icons: each row's image view loads the brand's icon URL through ImageLoaderUtils,
 * with the launcher drawable as the fallback image. Tapping an icon goes to a BrandClickListener
 * tied to that row's position.
 */
package com.welmelor.caiiyuan.adapter;

import android.content.Context;
import android.view.View;

import com.galvolin.core.adapter.AFBaseAdapter;
import com.galvolin.core.adapter.ViewHolder;
import com.galvolin.core.utils.ImageLoaderUtils;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.bean.BrandBean;

public class BrandAdapter extends AFBaseAdapter<BrandBean> {

	public BrandAdapter(Context context) {
		super(context);
	}

	@Override
	protected int getAdapterLayout() {
		return R.layout.item_brand;
	}

	@Override
	protected ViewHolder getHolder(View view) {
		return new BrandViewHolder(this, view);
	}

	@Override
	protected void setItemView(int position, BrandBean item, ViewHolder holder) {
		BrandViewHolder viewHolder = (BrandViewHolder) holder;
		ImageLoaderUtils.displayImage(mContext, item.getBrandIconUrl(), viewHolder.imageView, R.drawable.ic_launcher);
	}

	/**
	 * A new listener is created on every bind, so a recycled row points at its current position.
	 */
	@Override
	protected void setItemViewClickListener(int position, ViewHolder holder) {
		BrandViewHolder viewHolder = (BrandViewHolder) holder;
		viewHolder.imageView.setOnClickListener(new BrandClickListener(this, position));
	}

}
