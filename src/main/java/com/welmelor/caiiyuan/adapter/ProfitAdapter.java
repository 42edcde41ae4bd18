/*
 * Binds ProductBean rows into profit_item views with a title, icon and price, and gives each row's
 * iconView a ProfitClickListener that holds this adapter, the position and the holder. addOrder
 * sends an add-to-cart-with-exchange request through CartApi. refreshListener and amount are
 * stored by their setters for code in this package.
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
import com.welmelor.caiiyuan.cart.CartApi;

public class ProfitAdapter extends AFBaseAdapter<ProductBean> {

	public ProfitAdapter(Context context) {
		super(context);
	}

	ProfitRefreshListener refreshListener = null;

	public void addOrder(View view, long id, int qty, String exchangeJson) {
		// The view is disabled before the request so it cannot be tapped again while the request
		// runs; ProfitRequestCallback receives the same view and this adapter.
		view.setEnabled(false);
		CartApi.addToCartWithExchange(mContext, id, qty, exchangeJson,
				new ProfitRequestCallback(this, view));
	}

	@Override
	protected int getAdapterLayout() {
		return R.layout.profit_item;
	}

	@Override
	protected ViewHolder getHolder(View view) {
		return new ProfitViewHolder(this, view);
	}

	double amount;

	public void setAmount(double amount) {
		this.amount = amount;
	}

	@Override
	protected void setItemView(int pos, ProductBean item, ViewHolder holder) {
		ProfitViewHolder viewHolder = (ProfitViewHolder) holder;
		// The last row hides rootView and the others show it, so with 3 items only pos 2 hides it.
		if (pos == (this.getCount() - 1)) {
			viewHolder.rootView.setVisibility(View.GONE);
		} else {
			viewHolder.rootView.setVisibility(View.VISIBLE);
		}
		viewHolder.titleText.setText(item.getTitle());
		ImageLoaderUtils.displayImage(mContext, item.getIcon(),
				viewHolder.arrowView);
		viewHolder.valueText.setText("￥" + NumberUtils.format(item.getPrice(), 2));
	}

	@Override
	protected void setItemViewClickListener(int pos, ViewHolder holder) {
		ProfitViewHolder viewHolder = (ProfitViewHolder) holder;
		viewHolder.iconView.setOnClickListener(new ProfitClickListener(this,
				pos, viewHolder));
	}

	public void setRefreshAfterEditOrder(ProfitRefreshListener refreshListener) {
		this.refreshListener = refreshListener;
	}

}
