package com.welmelor.caiiyuan.ui.v14.user;

import com.alibaba.fastjson.TypeReference;
import com.welmelor.caiiyuan.bean.RegisterContentBean;

/**
 * "member.login" 的返回: code, msg and the login (userKey, customerId, token).
 */
class LoginTypeToken extends TypeReference<RegisterContentBean> {
    final LoginV14Activity activity;

    LoginTypeToken(LoginV14Activity activity) {
        this.activity = activity;
    }
}
