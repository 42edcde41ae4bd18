/*
 * Fastjson TypeReference capturing JsonBean<RegisterBean>, the shape that ResetPasswdCallback
 * handles for the reset-password response.
 */
package com.welmelor.caiiyuan.ui.user;

import com.alibaba.fastjson.TypeReference;
import com.galvolin.core.net.JsonBean;
import com.welmelor.caiiyuan.bean.RegisterBean;

class ResetPasswdTypeRef extends TypeReference<JsonBean<RegisterBean>> {
    final ResetPasswdActivity activity;

    ResetPasswdTypeRef(ResetPasswdActivity activity) {
        this.activity = activity;
    }
}
