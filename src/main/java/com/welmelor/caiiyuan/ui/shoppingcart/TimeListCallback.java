/*
 * Receives a JsonListBean of TimeBean results through the ResultCallback interface, keeping the
 * OrderMakeActivity that created it.
 */
package com.welmelor.caiiyuan.ui.shoppingcart;

import com.galvolin.core.net.JsonListBean;
import com.welmelor.caiiyuan.bean.TimeBean;
import com.welmelor.caiiyuan.cart.ResultCallback;

class TimeListCallback implements ResultCallback<JsonListBean<TimeBean>> {
	final OrderMakeActivity activity;

	TimeListCallback(OrderMakeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(JsonListBean<TimeBean> data) {
	}

}
