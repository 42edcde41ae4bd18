/*
 * Extends fastjson's TypeReference so the JsonBean of String type stays readable at runtime.
 */
package com.welmelor.caiiyuan.ui.product;

import com.alibaba.fastjson.TypeReference;
import com.galvolin.core.net.JsonBean;

class ProductCommentTypeRef extends TypeReference<JsonBean<String>> {


    final ProductCommentActivity activity;

    ProductCommentTypeRef(ProductCommentActivity commentActivity) {
        this.activity = commentActivity;
    }

}
