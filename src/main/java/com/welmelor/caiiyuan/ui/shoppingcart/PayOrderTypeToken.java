/*
 * The same generic capture of JsonBean<OrderBean>, held with a PayingActivity, for handing
 * getType() to a JsonCallBack parser.
 */
package com.welmelor.caiiyuan.ui.shoppingcart;

import com.alibaba.fastjson.TypeReference;
import com.galvolin.core.net.JsonBean;
import com.welmelor.caiiyuan.bean.OrderBean;

class PayOrderTypeToken extends TypeReference<JsonBean<OrderBean>> {
	final PayingActivity activity;

	PayOrderTypeToken(PayingActivity activity) {
		this.activity = activity;
	}

}
