/*
 * Gives fastjson the ResponseBean type through TypeReference, for parsing the logout answer's code
 * and message.
 */
package com.welmelor.caiiyuan.ui.home;

import com.alibaba.fastjson.TypeReference;
import com.welmelor.caiiyuan.bean.ResponseBean;

/**
 * "member.logout" 的返回码和提示
 */
class LogoutTypeToken extends TypeReference<ResponseBean> {
    final UserInfoActivity2 activity;

    LogoutTypeToken(UserInfoActivity2 activity) {
        this.activity = activity;
    }
}
