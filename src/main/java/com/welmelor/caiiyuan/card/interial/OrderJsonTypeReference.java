/*
 * Captures the generic type JsonBean<OrderBean> as a fastjson TypeReference so the nested generic
 * survives parsing, and keeps the creating OrderCardItemView.
 */
package com.welmelor.caiiyuan.card.interial;

import com.alibaba.fastjson.TypeReference;
import com.galvolin.core.net.JsonBean;
import com.welmelor.caiiyuan.bean.OrderBean;

class OrderJsonTypeReference extends TypeReference<JsonBean<OrderBean>> {

    final OrderCardItemView owner;

    OrderJsonTypeReference(OrderCardItemView ref) {
        owner = ref;
    }

}
