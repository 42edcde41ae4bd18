/*
 * Carries the full generic type JsonListBean<DefaultAddressBean> for fastjson, which reads it from
 * the superclass so list elements parse as DefaultAddressBean.
 */
package com.welmelor.caiiyuan.ui.user;

import com.alibaba.fastjson.TypeReference;
import com.galvolin.core.net.JsonListBean;
import com.welmelor.caiiyuan.bean.DefaultAddressBean;

class AddressListTypeReference extends TypeReference<JsonListBean<DefaultAddressBean>> {
    final AddressSelectActivity activity;
    AddressListTypeReference(AddressSelectActivity activity) {
        this.activity = activity;
    }
}
