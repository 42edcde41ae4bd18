/*
 * Shows products in either a list style or a grid style from one layout. mShowList picks which
 * product view in the holder is filled and which is hidden, and showListOrGrid sets the flag and
 * rebinds every row. No click listeners are attached here.
 */
package com.welmelor.caiiyuan.adapter;

import android.content.Context;
import android.view.View;

import com.galvolin.core.adapter.AFBaseAdapter;
import com.galvolin.core.adapter.ViewHolder;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.bean.ProductBean;

public class ClassifyDetailAdapter extends AFBaseAdapter<ProductBean> {

	/**
	 * False by default, so rows start with squareProductView, the grid style.
	 */
	private boolean mShowList = false;

	public ClassifyDetailAdapter(Context context) {
		super(context);
	}

	@Override
	protected int getAdapterLayout() {
		return R.layout.item_content;
	}

	@Override
	protected ViewHolder getHolder(View view) {
		return new ClassifyDetailViewHolder(this, view);
	}

	@Override
	protected void setItemView(int position, ProductBean item, ViewHolder holder) {
		ClassifyDetailViewHolder viewHolder = (ClassifyDetailViewHolder) holder;
		// Both branches set every visibility they depend on, because a recycled row may have been
		// bound in the other mode; only the chosen product view receives setProductInfo.
		if (mShowList) {
			viewHolder.itemImage.setVisibility(View.VISIBLE);
			viewHolder.rectProductView.setProductInfo(item);
			viewHolder.squareProductView.setVisibility(View.GONE);
		} else {
			viewHolder.itemImage.setVisibility(View.GONE);
			viewHolder.squareProductView.setProductInfo(item);
			viewHolder.squareProductView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void setItemViewClickListener(int position, ViewHolder holder) {
	}

	/**
	 * Calls notifyDataSetChanged so rows already on screen are rebound in the new style.
	 */
	public void showListOrGrid(boolean isList) {
		mShowList = isList;
		notifyDataSetChanged();
	}

}
