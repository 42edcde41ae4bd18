/*
 * Fastjson TypeReference that captures the BaseBean type, so a plain status response can be parsed
 * into it.
 */
package com.welmelor.caiiyuan.adapter;

import com.alibaba.fastjson.TypeReference;
import com.galvolin.core.net.BaseBean;

class BaseBeanTypeReference extends TypeReference<BaseBean> {
    final OrderAdapter adapter;

    BaseBeanTypeReference(OrderAdapter orderAdapter) {
        adapter = orderAdapter;
    }
}
