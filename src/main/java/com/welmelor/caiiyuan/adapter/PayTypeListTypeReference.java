/*
 * Fastjson TypeReference that captures JsonListBean<PayTypeBean>, the same shape that
 * PayTypeListCallback receives.
 */
package com.welmelor.caiiyuan.adapter;

import com.alibaba.fastjson.TypeReference;
import com.galvolin.core.net.JsonListBean;
import com.welmelor.caiiyuan.bean.PayTypeBean;

class PayTypeListTypeReference extends TypeReference<JsonListBean<PayTypeBean>> {
    final OrderAdapter adapter;

    PayTypeListTypeReference(OrderAdapter orderAdapter) {
        adapter = orderAdapter;
    }
}
