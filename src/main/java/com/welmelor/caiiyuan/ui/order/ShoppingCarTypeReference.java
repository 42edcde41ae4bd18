/*
 * Captures JsonBean<ShoppingCarBean> as a runtime Type through fastjson's TypeReference; the
 * stored OrderPayActivity is not part of it.
 */
package com.welmelor.caiiyuan.ui.order;

import com.alibaba.fastjson.TypeReference;
import com.galvolin.core.net.JsonBean;
import com.welmelor.caiiyuan.bean.ShoppingCarBean;

class ShoppingCarTypeReference extends
        TypeReference<JsonBean<ShoppingCarBean>> {

    final OrderPayActivity activity;

    ShoppingCarTypeReference(OrderPayActivity activity) {
        this.activity = activity;
    }
}
