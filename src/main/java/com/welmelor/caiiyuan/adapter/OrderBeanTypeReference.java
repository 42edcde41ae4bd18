/*
 * Fastjson TypeReference that captures JsonBean<OrderBean>, the same generic shape that
 * OrderPayRequestCallback's handleSuccess receives.
 */
package com.welmelor.caiiyuan.adapter;

import com.alibaba.fastjson.TypeReference;
import com.galvolin.core.net.JsonBean;
import com.welmelor.caiiyuan.bean.OrderBean;

class OrderBeanTypeReference extends TypeReference<JsonBean<OrderBean>> {
    final OrderAdapter adapter;

    OrderBeanTypeReference(OrderAdapter orderAdapter) {
        adapter = orderAdapter;
    }
}
