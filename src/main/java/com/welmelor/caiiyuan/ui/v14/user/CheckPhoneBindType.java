/*
 * Captures ResponseBean as a generic type through fastjson's TypeReference subclassing, and keeps
 * the owning check-phone activity.
 */
package com.welmelor.caiiyuan.ui.v14.user;

import com.alibaba.fastjson.TypeReference;
import com.welmelor.caiiyuan.bean.ResponseBean;

/**
 * "member.bind" 的返回码和提示
 */
class CheckPhoneBindType extends TypeReference<ResponseBean> {
    final CheckPhoneV14Activity activity;

    CheckPhoneBindType(CheckPhoneV14Activity activity) {
        this.activity = activity;
    }
}
