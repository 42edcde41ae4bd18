package com.welmelor.caiiyuan.ui.v21.product;

import com.alibaba.fastjson.TypeReference;
import com.welmelor.caiiyuan.bean.ProductDetailBean;

/**
 * "product.get" 的返回: the product (item) and its comment counts.
 */
class ProductDetailTypeReference extends TypeReference<ProductDetailBean> {
    final ProductDetailV21Activity activity;

    ProductDetailTypeReference(ProductDetailV21Activity activity) {
        this.activity = activity;
    }
}
