/*
 * Fastjson type token that fixes BaseBean as the type a collect response is parsed into, holding
 * the adapter it belongs to.
 */
package com.welmelor.caiiyuan.adapter;

import com.alibaba.fastjson.TypeReference;
import com.galvolin.core.net.BaseBean;

class CollectTypeReference extends TypeReference<BaseBean> {
    final CollectAdapter collectAdapter;

    /**
     * @param adapter the adapter
     */
    CollectTypeReference(CollectAdapter adapter) {
        this.collectAdapter = adapter;
    }
}
