/*
 * Fastjson TypeReference capturing JsonBean<Double>, the response shape that
 * RechargeBalanceCallback is declared to handle.
 */
package com.welmelor.caiiyuan.ui.user;

import com.alibaba.fastjson.TypeReference;
import com.galvolin.core.net.JsonBean;

class RechargeBalanceTypeRef extends TypeReference<JsonBean<Double>> {
    final RechargeActivity activity;

    RechargeBalanceTypeRef(RechargeActivity activity) {
        this.activity = activity;
    }
}
