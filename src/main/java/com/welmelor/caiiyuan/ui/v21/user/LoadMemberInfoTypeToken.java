package com.welmelor.caiiyuan.ui.v21.user;

import com.alibaba.fastjson.TypeReference;
import com.welmelor.caiiyuan.bean.MemberBean;

/**
 * "member.info" 的返回: mobile number, nick name, gender, birthday.
 */
class LoadMemberInfoTypeToken extends TypeReference<MemberBean> {
    final PersonalInfoActivity activity;

    LoadMemberInfoTypeToken(PersonalInfoActivity activity) {
        this.activity = activity;
    }
}
