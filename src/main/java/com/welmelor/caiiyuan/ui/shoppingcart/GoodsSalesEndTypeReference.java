/*
 * Fastjson TypeReference that captures the generic type JsonListBean<GoodsSalesEndBean>, so it can
 * be used as the Type argument of GoodsSalesEndCallback.
 */
package com.welmelor.caiiyuan.ui.shoppingcart;

import com.alibaba.fastjson.TypeReference;
import com.galvolin.core.net.JsonListBean;
import com.welmelor.caiiyuan.bean.GoodsSalesEndBean;

class GoodsSalesEndTypeReference extends
        TypeReference<JsonListBean<GoodsSalesEndBean>> {
    final ShoppingCarActivity activity;

    GoodsSalesEndTypeReference(ShoppingCarActivity activity) {
        super();
        this.activity = activity;
    }
}
