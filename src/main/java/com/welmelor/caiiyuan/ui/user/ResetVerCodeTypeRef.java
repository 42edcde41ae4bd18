/*
 * Fastjson TypeReference capturing JsonBean<VerCodeBean>, matching the response type that
 * ResetVerCodeCallback is declared for.
 */
package com.welmelor.caiiyuan.ui.user;

import com.alibaba.fastjson.TypeReference;
import com.galvolin.core.net.JsonBean;
import com.welmelor.caiiyuan.bean.VerCodeBean;

class ResetVerCodeTypeRef extends TypeReference<JsonBean<VerCodeBean>> {
    final ResetPasswdActivity activity;

    ResetVerCodeTypeRef(ResetPasswdActivity activity) {
        this.activity = activity;
    }
}
