/*
 * Captures JsonListBean<GoodsSalesEndBean> as a fastjson TypeReference; getType() on an instance
 * gives the full generic type for list parsing.
 */
package com.welmelor.caiiyuan.ui.shoppingcart;

import com.alibaba.fastjson.TypeReference;
import com.galvolin.core.net.JsonListBean;
import com.welmelor.caiiyuan.bean.GoodsSalesEndBean;

class SalesEndTypeToken extends TypeReference<JsonListBean<GoodsSalesEndBean>> {
    final OrderMakeActivity activity;

    SalesEndTypeToken(OrderMakeActivity activity) {
        this.activity = activity;
    }

}
