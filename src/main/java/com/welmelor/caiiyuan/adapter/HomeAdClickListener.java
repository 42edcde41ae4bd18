/*
 * Click handler for one home advert that routes by the advert's URL type: types 1 and 2 open an
 * in-app web view titled with the advert title, and type 3 starts an activity by intent action.
 */
package com.welmelor.caiiyuan.adapter;

import android.content.Intent;
import android.view.View;

import com.welmelor.caiiyuan.bean.ActiveBean;
import com.welmelor.caiiyuan.util.NavigationUtils;

class HomeAdClickListener implements View.OnClickListener {

	final HomeAdAdapter adapter;
	final ActiveBean activeBean;

	HomeAdClickListener(HomeAdAdapter adapter, ActiveBean activeBean) {
		this.adapter = adapter;
		this.activeBean = activeBean;
	}

	@Override
	public void onClick(View v) {
		switch (activeBean.getUrlType()) {
		case 1:
			// The page address is the advert URL with a query string built from its params
			// appended.
			NavigationUtils.openWebView(adapter.mContext, activeBean.getTitle(),
					activeBean.getActivityAndUrl()
							+ NavigationUtils.buildQueryString(activeBean
									.getParamsAnd()));
			break;
		case 2:
			NavigationUtils.openWebView(adapter.mContext, activeBean.getTitle(),
					activeBean.getActivityAndUrl()
							+ NavigationUtils.buildQueryString(activeBean
									.getParamsAnd()));
			break;
		case 3:
			// The URL becomes the intent action and the params become intent extras; any other
			// type does nothing.
			String url = activeBean.getActivityAndUrl();
			Intent intent = NavigationUtils.putJsonExtras(null,
					activeBean.getParamsAnd());
			intent.setAction(url);
			adapter.mContext.startActivity(intent);
			break;
		}
	}

}
