/*
 * Subclass through which fastjson's TypeReference captures BaseBean as the response type used by
 * removeFavorites.
 */
package com.welmelor.caiiyuan.cart;

import com.alibaba.fastjson.TypeReference;
import com.galvolin.core.net.BaseBean;

final class FavoriteRemoveTypeRef extends TypeReference<BaseBean> {

	public FavoriteRemoveTypeRef() {
		super();
	}

}
