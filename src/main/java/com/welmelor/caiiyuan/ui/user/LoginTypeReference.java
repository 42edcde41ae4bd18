/*
 * Captures JsonBean<RegisterContentBean> as a fastjson TypeReference, the result type
 * LoginCallback is declared for.
 */
package com.welmelor.caiiyuan.ui.user;

import com.alibaba.fastjson.TypeReference;
import com.galvolin.core.net.JsonBean;
import com.welmelor.caiiyuan.bean.RegisterContentBean;

class LoginTypeReference extends TypeReference<JsonBean<RegisterContentBean>> {
    final LoginActivity  activity;
    LoginTypeReference(LoginActivity activity) {
        this.activity = activity;
    }
}
