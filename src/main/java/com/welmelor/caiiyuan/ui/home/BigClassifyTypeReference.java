/*
 * Captures the generic type JsonBean<BigClassifyBean> through fastjson's TypeReference, so
 * getType() can tell a JSON callback what to parse into.
 */
package com.welmelor.caiiyuan.ui.home;

import com.alibaba.fastjson.TypeReference;
import com.galvolin.core.net.JsonBean;
import com.welmelor.caiiyuan.bean.BigClassifyBean;

class BigClassifyTypeReference extends TypeReference<JsonBean<BigClassifyBean>> {
    final ClassifyActivity activity;

    BigClassifyTypeReference(final ClassifyActivity activity) {
        this.activity = activity;
    }
}
