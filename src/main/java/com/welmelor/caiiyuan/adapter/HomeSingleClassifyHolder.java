/*
 * Row holder used by HomeSingleClassifyAdapter; its only injected view is a
 * WelmeLorSquareProductInfoView, and the adapter is kept for row code.
 */
package com.welmelor.caiiyuan.adapter;

import android.view.View;

import com.galvolin.core.adapter.ViewHolder;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.widget.WelmeLorSquareProductInfoView;

class HomeSingleClassifyHolder extends ViewHolder {

	final HomeSingleClassifyAdapter adapter;

	@ViewInject(R.id.adapter_home_single_classify_product)
	WelmeLorSquareProductInfoView productInfoView;

	public HomeSingleClassifyHolder(HomeSingleClassifyAdapter adapter, View convertView) {
		super(convertView);
		this.adapter = adapter;
	}

}
