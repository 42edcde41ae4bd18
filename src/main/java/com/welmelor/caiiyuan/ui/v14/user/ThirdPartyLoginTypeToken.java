package com.welmelor.caiiyuan.ui.v14.user;

import com.alibaba.fastjson.TypeReference;
import com.galvolin.core.net.JsonBean;
import com.welmelor.caiiyuan.bean.RegisterContentBean;

/**
 * 第三方登录的返回: the login (userKey, customerId, token, flag 1 = new user) in data.
 */
class ThirdPartyLoginTypeToken extends TypeReference<JsonBean<RegisterContentBean>> {
    final LoginV14Activity activity;

    ThirdPartyLoginTypeToken(LoginV14Activity activity) {
        this.activity = activity;
    }
}
