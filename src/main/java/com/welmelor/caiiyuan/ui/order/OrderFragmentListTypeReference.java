/*
 * Captures JsonListBean<OrderBean> with its generic argument kept at runtime via fastjson's
 * TypeReference; the OrderFragment it stores does not shape that type.
 */
package com.welmelor.caiiyuan.ui.order;

import com.alibaba.fastjson.TypeReference;
import com.galvolin.core.net.JsonListBean;
import com.welmelor.caiiyuan.bean.OrderBean;

class OrderFragmentListTypeReference extends
        TypeReference<JsonListBean<OrderBean>> {

    final OrderFragment fragment;

    OrderFragmentListTypeReference(OrderFragment fragment) {
        this.fragment = fragment;
    }
}
