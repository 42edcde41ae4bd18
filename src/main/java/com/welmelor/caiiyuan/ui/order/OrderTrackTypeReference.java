package com.welmelor.caiiyuan.ui.order;

import com.alibaba.fastjson.TypeReference;
import com.galvolin.core.net.JsonBean;
import com.welmelor.caiiyuan.bean.OrderBean;

/**
 * Its getType() gives the JsonBean<OrderBean> type that OrderTrackActivity passes to
 * OrderTrackCallback.
 */
class OrderTrackTypeReference extends
        TypeReference<JsonBean<OrderBean>> {

    final OrderTrackActivity activity;

    OrderTrackTypeReference(OrderTrackActivity activity) {
        this.activity = activity;
    }
}
