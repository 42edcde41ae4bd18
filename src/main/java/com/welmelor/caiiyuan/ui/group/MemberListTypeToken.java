/*
 * Gives fastjson the WelmelorListBean<GroupMemberBean> type through TypeReference, so the member
 * list answer parses into GroupMemberBean items instead of untyped JSON objects.
 */
package com.welmelor.caiiyuan.ui.group;

import com.alibaba.fastjson.TypeReference;
import com.galvolin.core.net.WelmelorListBean;
import com.welmelor.caiiyuan.bean.GroupMemberBean;

/**
 * "group.members" 的返回: the members come in value.
 */
class MemberListTypeToken extends TypeReference<WelmelorListBean<GroupMemberBean>> {
    final GroupMemberActivity activity;

    MemberListTypeToken(GroupMemberActivity activity) {
        this.activity = activity;
    }
}
