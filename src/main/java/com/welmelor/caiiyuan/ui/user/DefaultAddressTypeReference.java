/*
 * Captures JsonBean<DefaultAddressBean> as a fastjson TypeReference, the same result type handled
 * by AddressLoadCallback and AddressSaveCallback.
 */
package com.welmelor.caiiyuan.ui.user;

import com.alibaba.fastjson.TypeReference;
import com.galvolin.core.net.JsonBean;
import com.welmelor.caiiyuan.bean.DefaultAddressBean;

class DefaultAddressTypeReference extends TypeReference<JsonBean<DefaultAddressBean>> {
    final AddressEditActivity activity;
    DefaultAddressTypeReference(AddressEditActivity activity) {
        this.activity = activity;
    }
}
