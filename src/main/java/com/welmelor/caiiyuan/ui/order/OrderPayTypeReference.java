package com.welmelor.caiiyuan.ui.order;

import com.alibaba.fastjson.TypeReference;
import com.galvolin.core.net.JsonBean;
import com.welmelor.caiiyuan.bean.OrderBean;

/**
 * Subclassing keeps JsonBean<OrderBean> readable at runtime through fastjson getType().
 */
class OrderPayTypeReference extends
        TypeReference<JsonBean<OrderBean>> {

    final OrderPayActivity activity;

    OrderPayTypeReference(OrderPayActivity activity) {
        this.activity = activity;
    }
}
