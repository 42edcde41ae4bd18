/*
 * Subclasses fastjson's TypeReference so the parameterized JsonListBean of ProductBean type
 * survives erasure and can be read at runtime.
 */
package com.welmelor.caiiyuan.ui.product;

import com.alibaba.fastjson.TypeReference;
import com.galvolin.core.net.JsonListBean;
import com.welmelor.caiiyuan.bean.ProductBean;

class SearchResultTypeRef extends TypeReference<JsonListBean<ProductBean>> {

    final SearchResultActivity activity;

    SearchResultTypeRef(SearchResultActivity searchResultActivity) {
        this.activity = searchResultActivity;
    }

}
