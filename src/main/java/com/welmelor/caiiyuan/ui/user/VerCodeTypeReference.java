/*
 * Captures JsonBean<VerCodeBean> as a fastjson TypeReference, the result type VerCodeCallback is
 * declared for.
 */
package com.welmelor.caiiyuan.ui.user;

import com.alibaba.fastjson.TypeReference;
import com.galvolin.core.net.JsonBean;
import com.welmelor.caiiyuan.bean.VerCodeBean;

class VerCodeTypeReference extends TypeReference<JsonBean<VerCodeBean>> {
    final LoginActivity activity;
    VerCodeTypeReference(LoginActivity activity) {
        this.activity = activity;
    }
}
