/*
 * Row holder for a home category icon, mapping the clickable item container, the icon image and
 * its name label by view id, and keeping its HomeClassifyAdapter for the row code.
 */
package com.welmelor.caiiyuan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvolin.core.adapter.ViewHolder;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.welmelor.caiiyuan.R;

class HomeClassifyHolder extends ViewHolder {

	final HomeClassifyAdapter adapter;

	@ViewInject(R.id.adapter_home_classify_item)
	View itemView;
	@ViewInject(R.id.adapter_home_classify_icon)
	ImageView iconImage;
	@ViewInject(R.id.adapter_home_classify_name)
	TextView nameText;

	public HomeClassifyHolder(HomeClassifyAdapter adapter, View convertView) {
		super(convertView);
		this.adapter = adapter;
	}

}
