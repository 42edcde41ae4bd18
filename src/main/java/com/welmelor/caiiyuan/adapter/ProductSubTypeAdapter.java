/*
 * Binds ProductBean rows into product_sub_type_item views by handing each whole bean to the
 * holder's productInfoView. Each container gets a ProductSubTypeClickListener built with this
 * adapter and the row position.
 */
package com.welmelor.caiiyuan.adapter;

import android.content.Context;
import android.view.View;

import com.galvolin.core.adapter.AFBaseAdapter;
import com.galvolin.core.adapter.ViewHolder;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.bean.ProductBean;

public class ProductSubTypeAdapter extends AFBaseAdapter<ProductBean> {

	public ProductSubTypeAdapter(Context context) {
		super(context);
	}

	@Override
	protected int getAdapterLayout() {
		return R.layout.product_sub_type_item;
	}

	@Override
	protected ViewHolder getHolder(View view) {
		return new ProductSubTypeViewHolder(this, view);
	}

	@Override
	protected void setItemView(int pos, ProductBean item, ViewHolder holder) {
		ProductSubTypeViewHolder viewHolder = (ProductSubTypeViewHolder) holder;
		viewHolder.productInfoView.setProductInfo(item);
	}

	@Override
	protected void setItemViewClickListener(int pos, ViewHolder holder) {
		ProductSubTypeViewHolder viewHolder = (ProductSubTypeViewHolder) holder;
		viewHolder.container.setOnClickListener(new ProductSubTypeClickListener(
				this, pos));

	}

	/**
	 * Starts at 0. setSelectPos stores a new index and calls notifyDataSetChanged, so every
	 * visible row is bound again.
	 */
	private int selectPos = 0;

	public void setSelectPos(int selectPos) {
		this.selectPos = selectPos;
		notifyDataSetChanged();
	}
}
