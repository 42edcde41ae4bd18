/*
 * Subclass through which fastjson's TypeReference captures BaseBean as the response type used by
 * addFavorites.
 */
package com.welmelor.caiiyuan.cart;

import com.alibaba.fastjson.TypeReference;
import com.galvolin.core.net.BaseBean;

final class FavoriteAddTypeRef extends TypeReference<BaseBean> {

	public FavoriteAddTypeRef() {
		super();
	}

}
