/*
 * A second fastjson TypeReference for JsonListBean<ClassifyBean>, with getType() returning the
 * same type as HomeClassifyListTypeReference.
 */
package com.welmelor.caiiyuan.ui.home;

import com.alibaba.fastjson.TypeReference;
import com.galvolin.core.net.JsonListBean;
import com.welmelor.caiiyuan.bean.ClassifyBean;

class HomeClassifyTypeReference extends TypeReference<JsonListBean<ClassifyBean>> {
    final HomePageActivity activity;

    HomeClassifyTypeReference(final HomePageActivity activity) {
        this.activity = activity;
    }
}
