/*
 * Captures ResponseBean as a generic type through fastjson's TypeReference subclassing, and keeps
 * the owning binding activity.
 */
package com.welmelor.caiiyuan.ui.v14.user;

import com.alibaba.fastjson.TypeReference;
import com.welmelor.caiiyuan.bean.ResponseBean;

/**
 * "common.sms" 的返回码和提示
 */
class BoundPhoneSmsType extends TypeReference<ResponseBean> {
    final BoundPhoneV14Activity activity;

    BoundPhoneSmsType(BoundPhoneV14Activity activity) {
        this.activity = activity;
    }
}
