/*
 * Fastjson TypeReference that captures JsonBean<Double> as a full generic type, so a balance
 * response can be parsed into it.
 */
package com.welmelor.caiiyuan.adapter;

import com.alibaba.fastjson.TypeReference;
import com.galvolin.core.net.JsonBean;

class BalanceTypeReference extends TypeReference<JsonBean<Double>> {
    final OrderAdapter adapter;

    BalanceTypeReference(OrderAdapter orderAdapter) {
        adapter = orderAdapter;
    }
}
