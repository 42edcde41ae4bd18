/*
 * Fastjson type token for a BaseBean response, built by ProductDetailActivity when toggling
 * collection; it keeps that activity.
 */
package com.welmelor.caiiyuan.ui.product;

import com.alibaba.fastjson.TypeReference;
import com.galvolin.core.net.BaseBean;

class CollectResultTypeReference extends TypeReference<BaseBean> {
	final ProductDetailActivity activity;

	CollectResultTypeReference(ProductDetailActivity activity) {
		this.activity = activity;
	}
}
