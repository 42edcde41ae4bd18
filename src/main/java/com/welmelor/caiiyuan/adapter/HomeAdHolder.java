/*
 * Row holder for a home advert item, mapping the advert image and the clickable item container by
 * view id and keeping its HomeAdAdapter.
 */
package com.welmelor.caiiyuan.adapter;

import android.view.View;
import android.widget.ImageView;

import com.galvolin.core.adapter.ViewHolder;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.welmelor.caiiyuan.R;

class HomeAdHolder extends ViewHolder {

	final HomeAdAdapter adapter;

	@ViewInject(R.id.adapter_home_ad_icon)
	ImageView iconImage;
	@ViewInject(R.id.adapter_home_ad_item)
	View itemView;

	public HomeAdHolder(HomeAdAdapter adapter, View convertView) {
		super(convertView);
		this.adapter = adapter;
	}

}
