/*
 * Captures JsonBean<UserInfoBean> as a fastjson TypeReference, the result type UserInfoCallback is
 * declared for.
 */
package com.welmelor.caiiyuan.ui.user;

import com.alibaba.fastjson.TypeReference;
import com.galvolin.core.net.JsonBean;
import com.welmelor.caiiyuan.bean.UserInfoBean;

class UserInfoTypeReference extends TypeReference<JsonBean<UserInfoBean>> {
    final ModifyInfoActivity activity;
    UserInfoTypeReference(ModifyInfoActivity activity) {
        this.activity = activity;
    }
}
