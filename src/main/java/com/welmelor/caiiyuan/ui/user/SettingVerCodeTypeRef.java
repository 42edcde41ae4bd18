/*
 * Fastjson TypeReference capturing JsonBean<VerCodeBean>, built in sendVerificationCode to type
 * the response that SettingVerCodeCallback receives.
 */
package com.welmelor.caiiyuan.ui.user;

import com.alibaba.fastjson.TypeReference;
import com.galvolin.core.net.JsonBean;
import com.welmelor.caiiyuan.bean.VerCodeBean;

class SettingVerCodeTypeRef extends TypeReference<JsonBean<VerCodeBean>> {
    final SettingPasswdActivity activity;

    SettingVerCodeTypeRef(SettingPasswdActivity activity) {
        this.activity = activity;
    }
}
