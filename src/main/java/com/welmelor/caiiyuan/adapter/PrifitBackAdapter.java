/*
 * Supplies the profit_back_item layout and a PrifitBackViewHolder for ProfitBean rows. Its binding
 * and click hooks set nothing, so each row shows the layout as inflated, whatever the item holds.
 */
package com.welmelor.caiiyuan.adapter;

import android.content.Context;
import android.view.View;

import com.galvolin.core.adapter.AFBaseAdapter;
import com.galvolin.core.adapter.ViewHolder;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.bean.ProfitBean;

public class PrifitBackAdapter extends AFBaseAdapter<ProfitBean> {

	public PrifitBackAdapter(Context context) {
		super(context);
	}

	@Override
	protected int getAdapterLayout() {
		return R.layout.profit_back_item;
	}

	@Override
	protected ViewHolder getHolder(View view) {
		return new PrifitBackViewHolder(this, view);
	}

	@Override
	protected void setItemView(int pos, ProfitBean item, ViewHolder holder) {
	}

	@Override
	protected void setItemViewClickListener(int pos, ViewHolder holder) {
	}

}
