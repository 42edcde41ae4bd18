package com.welmelor.caiiyuan.ui.v21.user;

import com.alibaba.fastjson.TypeReference;
import com.welmelor.caiiyuan.bean.MemberBean;

/**
 * "member.info" 的返回: mobile number, nick name, gender, birthday.
 */
class SettingMemberInfoTypeToken extends TypeReference<MemberBean> {
    final SettingActivity activity;

    SettingMemberInfoTypeToken(SettingActivity activity) {
        this.activity = activity;
    }
}
