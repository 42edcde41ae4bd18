/*
 * Subclasses fastjson's TypeReference so the parameterized JsonBean of ProductDetailBean type
 * survives erasure and can be read at runtime.
 */
package com.welmelor.caiiyuan.ui.product;

import com.alibaba.fastjson.TypeReference;
import com.galvolin.core.net.JsonBean;
import com.welmelor.caiiyuan.bean.ProductDetailBean;

class ProductDetailTypeRef extends TypeReference<JsonBean<ProductDetailBean>> {

    final ProductDetailActivity activity;

    ProductDetailTypeRef(ProductDetailActivity detailActivity) {
        this.activity = detailActivity;
    }

}
