package com.welmelor.caiiyuan.ui.home;

import com.alibaba.fastjson.TypeReference;
import com.welmelor.caiiyuan.bean.UserCenterBean;

/**
 * "member.page.my" 的返回: the user centre's counts, balance and names.
 */
class UserCenterTypeToken extends TypeReference<UserCenterBean> {
    final UserInfoActivity2 activity;

    UserCenterTypeToken(UserInfoActivity2 activity) {
        this.activity = activity;
    }
}
