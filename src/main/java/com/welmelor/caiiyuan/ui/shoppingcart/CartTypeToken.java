/*
 * Captures the generic type JsonBean<ShoppingCarBean> as a fastjson TypeReference, whose getType()
 * a JsonCallBack can use for parsing.
 */
package com.welmelor.caiiyuan.ui.shoppingcart;

import com.alibaba.fastjson.TypeReference;
import com.galvolin.core.net.JsonBean;
import com.welmelor.caiiyuan.bean.ShoppingCarBean;

class CartTypeToken extends TypeReference<JsonBean<ShoppingCarBean>> {
    final OrderMakeActivity activity;

    CartTypeToken(OrderMakeActivity activity) {
        this.activity = activity;
    }

}
