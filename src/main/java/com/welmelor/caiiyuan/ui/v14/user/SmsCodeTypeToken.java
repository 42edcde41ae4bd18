/*
 * Captures ResponseBean as a generic type through fastjson TypeReference subclassing, and keeps
 * the register activity.
 */
package com.welmelor.caiiyuan.ui.v14.user;

import com.alibaba.fastjson.TypeReference;
import com.welmelor.caiiyuan.bean.ResponseBean;

/**
 * "common.sms" 的返回码和提示
 */
class SmsCodeTypeToken extends TypeReference<ResponseBean> {
    final RegisterV14Activity activity;

    SmsCodeTypeToken(RegisterV14Activity activity) {
        this.activity = activity;
    }
}
