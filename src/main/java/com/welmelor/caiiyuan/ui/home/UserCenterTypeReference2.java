/*
 * Captures the generic type JsonBean<UserCenterBean> through fastjson's TypeReference, so
 * getType() can hand it to a JsonCallBack for parsing.
 */
package com.welmelor.caiiyuan.ui.home;

import com.alibaba.fastjson.TypeReference;
import com.galvolin.core.net.JsonBean;
import com.welmelor.caiiyuan.bean.UserCenterBean;

class UserCenterTypeReference2 extends TypeReference<JsonBean<UserCenterBean>> {
    final UserInfoActivity activity;

    UserCenterTypeReference2(UserInfoActivity activity) {
        super();
        this.activity = activity;
    }
}
