/*
 * Subclasses fastjson's TypeReference so getType() returns JsonListBean<OrderBean> with its
 * element type intact; the OrderActivity is only stored.
 */
package com.welmelor.caiiyuan.ui.order;

import com.alibaba.fastjson.TypeReference;
import com.galvolin.core.net.JsonListBean;
import com.welmelor.caiiyuan.bean.OrderBean;

class OrderListTypeReference extends
        TypeReference<JsonListBean<OrderBean>> {

    final OrderActivity activity;

    OrderListTypeReference(OrderActivity activity) {
        this.activity = activity;
    }
}
