/*
 * Fastjson TypeReference capturing JsonBean<RegisterBean>, built in resetPassword to give
 * SettingPasswdCallback its response type.
 */
package com.welmelor.caiiyuan.ui.user;

import com.alibaba.fastjson.TypeReference;
import com.galvolin.core.net.JsonBean;
import com.welmelor.caiiyuan.bean.RegisterBean;

class SettingPasswdTypeRef extends TypeReference<JsonBean<RegisterBean>> {
    final SettingPasswdActivity activity;

    SettingPasswdTypeRef(SettingPasswdActivity activity) {
        this.activity = activity;
    }
}
