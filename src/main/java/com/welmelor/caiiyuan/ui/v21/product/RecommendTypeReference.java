/*
 * Captures WelmelorListBean of ProductBean as a generic type through fastjson TypeReference
 * subclassing, and keeps the product detail activity.
 */
package com.welmelor.caiiyuan.ui.v21.product;

import com.alibaba.fastjson.TypeReference;
import com.galvolin.core.net.WelmelorListBean;
import com.welmelor.caiiyuan.bean.ProductBean;

/**
 * "product.list" 的返回: the products come in value.
 */
class RecommendTypeReference extends TypeReference<WelmelorListBean<ProductBean>> {
    final ProductDetailV21Activity activity;

    RecommendTypeReference(ProductDetailV21Activity activity) {
        this.activity = activity;
    }
}
