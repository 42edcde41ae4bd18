/*
 * Binds AmountBean transactions into recharge_item rows that show a signed, coloured amount, the
 * description and the formatted transaction date. Rows get no click listeners.
 */
package com.welmelor.caiiyuan.adapter;

import android.content.Context;
import android.view.View;

import com.galvolin.core.adapter.AFBaseAdapter;
import com.galvolin.core.adapter.ViewHolder;
import com.galvolin.core.utils.DateUtils;
import com.galvolin.core.utils.NumberUtils;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.bean.AmountBean;

public class RechargeAdapter extends AFBaseAdapter<AmountBean> {

	public RechargeAdapter(Context context) {
		super(context);
	}

	@Override
	protected int getAdapterLayout() {
		return R.layout.recharge_item;
	}

	@Override
	protected ViewHolder getHolder(View view) {
		return new RechargeViewHolder(this, view);
	}

	@Override
	protected void setItemView(int pos, AmountBean item, ViewHolder holder) {
		RechargeViewHolder viewHolder = (RechargeViewHolder) holder;
		int type = item.getType();
		// The sign and colour come from the type, not from the amount: types 1 and 3 show + in
		// profit_price, and every other type shows - in red. So type 2 with an amount of 50 shows
		// - before the formatted 50.
		if (type == 1 || type == 3) {
			viewHolder.amountText.setTextColor(mContext.getResources().getColor
					(R.color.profit_price));
			viewHolder.amountText.setText("+" + NumberUtils.format(item.getAmount(), 2));
		} else {
			viewHolder.amountText.setTextColor(mContext.getResources().getColor
					(R.color.red));
			viewHolder.amountText.setText("-" + NumberUtils.format(item.getAmount(), 2));
		}
		viewHolder.giftText.setText(item.getDescription());
		viewHolder.labelText.setText(DateUtils.formatDate(item.getTxnDate()));
	}

	@Override
	protected void setItemViewClickListener(int pos, ViewHolder holder) {
	}
}
