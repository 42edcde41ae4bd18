/*
 * Row holder used by HotSaleAdapter, mapping the item container, product image, name, price and
 * original price by view id. The original price is held in a SlashedTextView rather than a plain
 * TextView.
 */
package com.welmelor.caiiyuan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvolin.core.adapter.ViewHolder;
import com.galvolin.core.widget.SlashedTextView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.welmelor.caiiyuan.R;

class HotSaleHolder extends ViewHolder {

	final HotSaleAdapter adapter;

	@ViewInject(R.id.adapter_hot_sale_item)
	View itemView;
	@ViewInject(R.id.adapter_hot_sale_icon)
	ImageView iconImage;
	@ViewInject(R.id.adapter_hot_sale_name)
	TextView nameText;
	@ViewInject(R.id.adapter_hot_sale_price)
	TextView priceText;
	@ViewInject(R.id.adapter_hot_sale_original_price)
	SlashedTextView originalPriceText;

	public HotSaleHolder(HotSaleAdapter adapter, View convertView) {
		super(convertView);
		this.adapter = adapter;
	}

}
