/*
 * Fastjson TypeReference capturing JsonListBean<AmountBean>, which keeps the element type for
 * parsing RechargeActivity's amount list.
 */
package com.welmelor.caiiyuan.ui.user;

import com.alibaba.fastjson.TypeReference;
import com.galvolin.core.net.JsonListBean;
import com.welmelor.caiiyuan.bean.AmountBean;

class RechargeAmountTypeRef extends TypeReference<JsonListBean<AmountBean>> {
    final RechargeActivity activity;

    RechargeAmountTypeRef(RechargeActivity activity) {
        this.activity = activity;
    }
}
