/*
 * Fastjson TypeReference that yields BaseBean as a Type for ProfitBackActivity's response.
 */
package com.welmelor.caiiyuan.ui.user;

import com.alibaba.fastjson.TypeReference;
import com.galvolin.core.net.BaseBean;

class ProfitBackTypeRef extends TypeReference<BaseBean> {
    final ProfitBackActivity activity;

    ProfitBackTypeRef(ProfitBackActivity activity) {
        this.activity = activity;
    }
}
