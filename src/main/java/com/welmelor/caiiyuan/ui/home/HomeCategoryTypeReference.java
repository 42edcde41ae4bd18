/*
 * Another fastjson TypeReference for JsonListBean<HomeClassifyBean>. Its getType() returns the
 * same type as HomeCategoryListTypeReference for the home category callback.
 */
package com.welmelor.caiiyuan.ui.home;

import com.alibaba.fastjson.TypeReference;
import com.galvolin.core.net.JsonListBean;
import com.welmelor.caiiyuan.bean.HomeClassifyBean;

class HomeCategoryTypeReference extends TypeReference<JsonListBean<HomeClassifyBean>> {
    final HomePageActivity activity;

    HomeCategoryTypeReference(final HomePageActivity activity) {
        this.activity = activity;
    }
}
