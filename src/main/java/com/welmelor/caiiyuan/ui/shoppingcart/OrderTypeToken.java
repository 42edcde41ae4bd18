/*
 * Captures JsonBean<OrderBean> as a fastjson TypeReference so its getType() can drive parsing in a
 * JsonCallBack.
 */
package com.welmelor.caiiyuan.ui.shoppingcart;

import com.alibaba.fastjson.TypeReference;
import com.galvolin.core.net.JsonBean;
import com.welmelor.caiiyuan.bean.OrderBean;

class OrderTypeToken extends TypeReference<JsonBean<OrderBean>> {
	final OrderMakeActivity activity;

	OrderTypeToken(OrderMakeActivity activity) {
		this.activity = activity;
	}
}
