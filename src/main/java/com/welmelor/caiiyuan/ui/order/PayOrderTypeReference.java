/*
 * Captures JsonBean<OrderBean> as a runtime Type with fastjson's TypeReference; the
 * OrderDetailActivity field is not involved.
 */
package com.welmelor.caiiyuan.ui.order;

import com.alibaba.fastjson.TypeReference;
import com.galvolin.core.net.JsonBean;
import com.welmelor.caiiyuan.bean.OrderBean;

class PayOrderTypeReference extends
        TypeReference<JsonBean<OrderBean>> {

    final OrderDetailActivity activity;

    PayOrderTypeReference(OrderDetailActivity activity) {
        this.activity = activity;
    }
}
