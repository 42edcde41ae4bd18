/*
 * Captures JsonBean<RegisterContentBean> as a fastjson TypeReference for OtherLoginActivity, the
 * result type OtherLoginCallback is declared for.
 */
package com.welmelor.caiiyuan.ui.user;

import com.alibaba.fastjson.TypeReference;
import com.galvolin.core.net.JsonBean;
import com.welmelor.caiiyuan.bean.RegisterContentBean;

class OtherLoginTypeReference extends TypeReference<JsonBean<RegisterContentBean>> {
    final OtherLoginActivity activity;
    OtherLoginTypeReference(OtherLoginActivity activity) {
        this.activity = activity;
    }
}
