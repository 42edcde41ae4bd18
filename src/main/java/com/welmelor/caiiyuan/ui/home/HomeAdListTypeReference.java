/*
 * Captures JsonListBean<AdBean> through fastjson's TypeReference, so getType() can describe the
 * home ad response to a JSON callback.
 */
package com.welmelor.caiiyuan.ui.home;

import com.alibaba.fastjson.TypeReference;
import com.galvolin.core.net.JsonListBean;
import com.welmelor.caiiyuan.bean.AdBean;

class HomeAdListTypeReference extends TypeReference<JsonListBean<AdBean>> {
    final HomePageActivity activity;

    HomeAdListTypeReference(final HomePageActivity activity) {
        this.activity = activity;
    }
}
