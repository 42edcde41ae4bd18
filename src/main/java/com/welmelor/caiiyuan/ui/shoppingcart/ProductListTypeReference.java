/*
 * Fastjson TypeReference that captures JsonListBean<ProductBean>, the response shape
 * ProductListCallback parses, and keeps a reference to the cart activity.
 */
package com.welmelor.caiiyuan.ui.shoppingcart;

import com.alibaba.fastjson.TypeReference;
import com.galvolin.core.net.JsonListBean;
import com.welmelor.caiiyuan.bean.ProductBean;

class ProductListTypeReference extends TypeReference<JsonListBean<ProductBean>> {
    final ShoppingCarActivity activity;

    /**
     * Creates a new instance of ProductListTypeReference.
     */
    ProductListTypeReference(final ShoppingCarActivity activity) {
        this.activity = activity;
    }
}
