/*
 * Subclass through which fastjson's TypeReference captures BaseBean as the response type for
 * changeCartItemsWithExchange.
 */
package com.welmelor.caiiyuan.cart;

import com.alibaba.fastjson.TypeReference;
import com.galvolin.core.net.BaseBean;

final class ExchangeTypeRef extends TypeReference<BaseBean> {

	public ExchangeTypeRef() {
		super();
	}

}
