/*
 * A second fastjson TypeReference for JsonListBean<AdBean>, giving the same getType() result as
 * HomeAdListTypeReference.
 */
package com.welmelor.caiiyuan.ui.home;

import com.alibaba.fastjson.TypeReference;
import com.galvolin.core.net.JsonListBean;
import com.welmelor.caiiyuan.bean.AdBean;

class HomeAdTypeReference extends TypeReference<JsonListBean<AdBean>> {
    final HomePageActivity activity;

    HomeAdTypeReference(final HomePageActivity activity) {
        this.activity = activity;
    }
}
