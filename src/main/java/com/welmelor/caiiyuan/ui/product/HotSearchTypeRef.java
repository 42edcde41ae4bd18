/*
 * Extends fastjson's TypeReference so the full JsonListBean of HotSearchBean type stays readable
 * at runtime.
 */
package com.welmelor.caiiyuan.ui.product;

import com.alibaba.fastjson.TypeReference;
import com.galvolin.core.net.JsonListBean;
import com.welmelor.caiiyuan.bean.HotSearchBean;

class HotSearchTypeRef extends TypeReference<JsonListBean<HotSearchBean>> {

    final SearchActivity activity;

    HotSearchTypeRef(SearchActivity specifiedAgent) {
        this.activity = specifiedAgent;
    }

}
