/*
 * Captures the generic type JsonBean<DefaultAddressBean> through a fastjson TypeReference
 * subclass, holding the AddressEditActivity it was built for.
 */
package com.welmelor.caiiyuan.ui.user;

import com.alibaba.fastjson.TypeReference;
import com.galvolin.core.net.JsonBean;
import com.welmelor.caiiyuan.bean.DefaultAddressBean;

class AddressEditTypeRef extends TypeReference<JsonBean<DefaultAddressBean>> {
    final AddressEditActivity activity;

    AddressEditTypeRef(AddressEditActivity activity) {
        this.activity = activity;
    }
}
