/*
 * Subclasses fastjson's TypeReference so the parameterized JsonListBean of ProductBean type
 * survives erasure and can be read at runtime.
 */
package com.welmelor.caiiyuan.ui.product;

import com.alibaba.fastjson.TypeReference;
import com.galvolin.core.net.JsonListBean;
import com.welmelor.caiiyuan.bean.ProductBean;

class HotSaleTypeRef extends TypeReference<JsonListBean<ProductBean>> {

    final HotSaleProductActivity activity;

    HotSaleTypeRef(HotSaleProductActivity hotSaleProductActivity) {
        this.activity = hotSaleProductActivity;
    }

}
