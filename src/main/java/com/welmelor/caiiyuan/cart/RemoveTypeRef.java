/*
 * Subclass through which fastjson's TypeReference captures BaseBean as the response type for
 * deleteCartItems.
 */
package com.welmelor.caiiyuan.cart;

import com.alibaba.fastjson.TypeReference;
import com.galvolin.core.net.BaseBean;

final class RemoveTypeRef extends TypeReference<BaseBean> {

	public RemoveTypeRef() {
		super();
	}

}
