/*
 * Subclasses fastjson's TypeReference so ResponseBean is captured as the type to parse the
 * order-cancel response into.
 */
package com.welmelor.caiiyuan.adapter;

import com.alibaba.fastjson.TypeReference;
import com.welmelor.caiiyuan.bean.ResponseBean;

/**
 * 取消订单接口("order.cancel")的返回类型
 */
class CancelOrderTypeToken extends TypeReference<ResponseBean> {
	final OrderAdapterV21 adapter;

	CancelOrderTypeToken(OrderAdapterV21 adapter) {
		this.adapter = adapter;
	}
}
