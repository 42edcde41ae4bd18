/*
 * Subclass through which fastjson's TypeReference captures the full generic type
 * JsonBean<ShoppingCarBean>, so the parser can build the nested cart data for fetchCart.
 */
package com.welmelor.caiiyuan.cart;

import com.alibaba.fastjson.TypeReference;
import com.galvolin.core.net.JsonBean;
import com.welmelor.caiiyuan.bean.ShoppingCarBean;

final class ShoppingCarTypeRef extends TypeReference<JsonBean<ShoppingCarBean>> {

	public ShoppingCarTypeRef() {
		super();
	}

}
