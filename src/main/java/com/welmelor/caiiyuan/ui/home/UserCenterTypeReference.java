/*
 * Captures BaseBean through fastjson's TypeReference, so getType() can describe the user center
 * response.
 */
package com.welmelor.caiiyuan.ui.home;

import com.alibaba.fastjson.TypeReference;
import com.galvolin.core.net.BaseBean;

class UserCenterTypeReference extends TypeReference<BaseBean> {
    final UserInfoActivity activity;

    UserCenterTypeReference(final UserInfoActivity activity) {
        this.activity = activity;
    }
}
