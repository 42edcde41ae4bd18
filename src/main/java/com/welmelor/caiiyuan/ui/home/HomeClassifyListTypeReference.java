/*
 * Captures JsonListBean<ClassifyBean> through fastjson's TypeReference, so getType() can describe
 * this list response to a JSON callback for parsing.
 */
package com.welmelor.caiiyuan.ui.home;

import com.alibaba.fastjson.TypeReference;
import com.galvolin.core.net.JsonListBean;
import com.welmelor.caiiyuan.bean.ClassifyBean;

class HomeClassifyListTypeReference extends TypeReference<JsonListBean<ClassifyBean>> {
    final HomePageActivity activity;

    HomeClassifyListTypeReference(final HomePageActivity activity) {
        this.activity = activity;
    }
}
