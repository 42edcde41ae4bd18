/*
 * Captures ResponseBean as a generic type through fastjson's TypeReference subclassing, and keeps
 * the owning check-phone activity.
 */
package com.welmelor.caiiyuan.ui.v14.user;

import com.alibaba.fastjson.TypeReference;
import com.welmelor.caiiyuan.bean.ResponseBean;

/**
 * "common.sms" 的返回码和提示
 */
class CheckPhoneSmsType extends TypeReference<ResponseBean> {
    final CheckPhoneV14Activity activity;

    CheckPhoneSmsType(CheckPhoneV14Activity activity) {
        this.activity = activity;
    }
}
