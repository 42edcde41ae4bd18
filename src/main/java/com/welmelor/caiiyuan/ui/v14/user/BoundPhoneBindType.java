/*
 * Captures ResponseBean as a generic type through fastjson's TypeReference subclassing, and keeps
 * the owning binding activity.
 */
package com.welmelor.caiiyuan.ui.v14.user;

import com.alibaba.fastjson.TypeReference;
import com.welmelor.caiiyuan.bean.ResponseBean;

/**
 * "member.bind" 的返回码和提示
 */
class BoundPhoneBindType extends TypeReference<ResponseBean> {
    final BoundPhoneV14Activity activity;

    BoundPhoneBindType(BoundPhoneV14Activity activity) {
        this.activity = activity;
    }
}
