/*
 * Subclasses fastjson's TypeReference so the parameterized JsonListBean of ProductBean type
 * survives erasure and can be read at runtime.
 */
package com.welmelor.caiiyuan.ui.product;

import com.alibaba.fastjson.TypeReference;
import com.galvolin.core.net.JsonListBean;
import com.welmelor.caiiyuan.bean.ProductBean;

class ClassifyDetailTypeRef extends TypeReference<JsonListBean<ProductBean>> {

    final ClassifyDetailActivity activity;

    ClassifyDetailTypeRef(ClassifyDetailActivity detailActivity) {
        this.activity = detailActivity;
    }

}
