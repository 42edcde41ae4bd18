package com.welmelor.caiiyuan.ui.v14.user;

import com.alibaba.fastjson.TypeReference;
import com.welmelor.caiiyuan.bean.RegisterContentBean;

/**
 * "member.register" 的返回: code, msg and the new user's login (userKey, customerId, token).
 */
class RegisterTypeToken extends TypeReference<RegisterContentBean> {
    final RegisterV14Activity activity;

    RegisterTypeToken(RegisterV14Activity activity) {
        this.activity = activity;
    }
}
