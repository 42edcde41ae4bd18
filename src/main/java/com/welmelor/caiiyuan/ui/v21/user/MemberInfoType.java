/*
 * As a TypeReference subclass, it fixes ResponseBean as the type that fastjson decodes the gender
 * update answer into.
 */
package com.welmelor.caiiyuan.ui.v21.user;

import com.alibaba.fastjson.TypeReference;
import com.welmelor.caiiyuan.bean.ResponseBean;

/**
 * "member.info.update" 的返回码和提示
 */
class MemberInfoType extends TypeReference<ResponseBean> {
    final SettingSexActivity activity;

    MemberInfoType(SettingSexActivity activity) {
        this.activity = activity;
    }
}
