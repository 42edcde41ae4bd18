/*
 * Extends fastjson's TypeReference so the full JsonListBean of ProductBean type stays readable at
 * runtime.
 */
package com.welmelor.caiiyuan.ui.product;

import com.alibaba.fastjson.TypeReference;
import com.galvolin.core.net.JsonListBean;
import com.welmelor.caiiyuan.bean.ProductBean;

class SearchProductTypeRef extends TypeReference<JsonListBean<ProductBean>> {

    final SearchActivity activity;

    SearchProductTypeRef(SearchActivity specifiedAgent) {
        this.activity = specifiedAgent;
    }

}
