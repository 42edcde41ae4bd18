/*
 * Opens the product detail page for a tapped entry in the classify detail list. The tapped
 * position selects the adapter item, and that item's product id is passed as the string extra
 * "productId", which ProductDetailActivity reads in initViews.
 */
package com.welmelor.caiiyuan.ui.product;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.galvolin.core.utils.LogUtil;

class ClassifyDetailItemClickListener implements
		android.widget.AdapterView.OnItemClickListener {

	final ClassifyDetailActivity activity;

	ClassifyDetailItemClickListener(ClassifyDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
		LogUtil.debug("i:" + i);
		Intent intent = new Intent(activity.context,
				ProductDetailActivity.class);
		intent.putExtra("productId",
				String.valueOf(activity.adapter.getItem(i).getProductId()));
		activity.context.startActivity(intent);
	}
}
