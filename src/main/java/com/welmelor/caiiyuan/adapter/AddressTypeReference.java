/*
 * A fastjson TypeReference that captures BaseBean as the target type for parsing, and keeps its
 * owning AddressAdapter.
 */
package com.welmelor.caiiyuan.adapter;

import com.alibaba.fastjson.TypeReference;
import com.galvolin.core.net.BaseBean;

/**
 * 地址管理
 */
class AddressTypeReference extends TypeReference<BaseBean> {
    final AddressAdapter adapter;

    AddressTypeReference(AddressAdapter adapter) {
        super();
        this.adapter = adapter;
    }
}
