/*
 * Captures the generic type BaseBean as a fastjson TypeReference and keeps the OrderCardItemView
 * that created it.
 */
package com.welmelor.caiiyuan.card.interial;

import com.alibaba.fastjson.TypeReference;
import com.galvolin.core.net.BaseBean;

class BaseBeanTypeReference extends TypeReference<BaseBean> {

    final OrderCardItemView owner;

    BaseBeanTypeReference(OrderCardItemView ref) {
        owner = ref;
    }
}
