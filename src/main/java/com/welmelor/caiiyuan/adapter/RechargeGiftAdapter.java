/*
 * Binds GiftBean rows into recharge_gift_item views by attaching a HotSaleAdapter to each row's
 * giftList. The GiftBean itself is not read, and no click listener is set.
 */
package com.welmelor.caiiyuan.adapter;

import android.content.Context;
import android.view.View;

import com.galvolin.core.adapter.AFBaseAdapter;
import com.galvolin.core.adapter.ViewHolder;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.bean.GiftBean;

public class RechargeGiftAdapter extends AFBaseAdapter<GiftBean> {

	public RechargeGiftAdapter(Context context) {
		super(context);
	}

	@Override
	protected int getAdapterLayout() {
		return R.layout.recharge_gift_item;
	}

	@Override
	protected ViewHolder getHolder(View view) {
		return new RechargeGiftViewHolder(this, view);
	}

	@Override
	protected void setItemView(int pos, GiftBean item, ViewHolder holder) {
		RechargeGiftViewHolder viewHolder = (RechargeGiftViewHolder) holder;
		// A new HotSaleAdapter is built on every bind, so no two binds share one.
		HotSaleAdapter giftSaleAdapter = new HotSaleAdapter(mContext);
		viewHolder.giftList.setAdapter(giftSaleAdapter);

	}

	@Override
	protected void setItemViewClickListener(int pos, ViewHolder holder) {

	}
}
