/*
 * Captures JsonBean<OrderBean> for fastjson through a TypeReference subclass; the stored activity
 * is not part of the captured type.
 */
package com.welmelor.caiiyuan.ui.order;

import com.alibaba.fastjson.TypeReference;
import com.galvolin.core.net.JsonBean;
import com.welmelor.caiiyuan.bean.OrderBean;

class OrderDetailTypeReference extends
        TypeReference<JsonBean<OrderBean>> {

    final OrderDetailActivity activity;

    OrderDetailTypeReference(OrderDetailActivity activity) {
        this.activity = activity;
    }
}
