/*
 * Card drawn with the welmelor_view_card_order layout; OrderBean here is only a type parameter
 * name.
 */
package com.welmelor.caiiyuan.card;

import com.galvolin.core.card.DataCard;
import com.welmelor.caiiyuan.R;

public class OrderCard<OrderBean> extends DataCard {

	public OrderCard(Object value) {
		super(value);
	}

	@Override
	public int getLayoutId() {
		return R.layout.welmelor_view_card_order;
	}
}
