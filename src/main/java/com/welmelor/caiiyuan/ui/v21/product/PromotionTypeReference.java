package com.welmelor.caiiyuan.ui.v21.product;

import com.alibaba.fastjson.TypeReference;
import com.welmelor.caiiyuan.bean.ProductPromotionBean;

/**
 * "promotion.product.single" 的返回: the promotions, the rush sale and its limit.
 */
class PromotionTypeReference extends TypeReference<ProductPromotionBean> {
    final ProductDetailV21Activity activity;

    PromotionTypeReference(ProductDetailV21Activity activity) {
        this.activity = activity;
    }
}
