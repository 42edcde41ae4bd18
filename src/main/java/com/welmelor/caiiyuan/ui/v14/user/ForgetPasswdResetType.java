/*
 * Captures ResponseBean as a generic type through fastjson's TypeReference subclassing, and keeps
 * the owning forgot-password activity.
 */
package com.welmelor.caiiyuan.ui.v14.user;

import com.alibaba.fastjson.TypeReference;
import com.welmelor.caiiyuan.bean.ResponseBean;

/**
 * "member.password.reset" 的返回码和提示
 */
class ForgetPasswdResetType extends TypeReference<ResponseBean> {
    final ForgetPasswdV14Activity activity;

    ForgetPasswdResetType(ForgetPasswdV14Activity activity) {
        this.activity = activity;
    }
}
