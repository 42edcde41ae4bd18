/*
 * Subclassing fastjson's TypeReference keeps the generic argument ProductBean readable at runtime,
 * so the stock answer decodes into that bean.
 */
package com.welmelor.caiiyuan.ui.v21.product;

import com.alibaba.fastjson.TypeReference;
import com.welmelor.caiiyuan.bean.ProductBean;

/**
 * "stock.get" 的返回: the stock of the product.
 */
class StockTypeReference extends TypeReference<ProductBean> {
    final ProductDetailV21Activity activity;

    StockTypeReference(ProductDetailV21Activity activity) {
        this.activity = activity;
    }
}
