/*
 * Gives fastjson the WelmelorListBean<GroupBean> type through TypeReference, so the group list
 * answer parses into GroupBean items instead of untyped JSON objects.
 */
package com.welmelor.caiiyuan.ui.group;

import com.alibaba.fastjson.TypeReference;
import com.galvolin.core.net.WelmelorListBean;
import com.welmelor.caiiyuan.bean.GroupBean;

/**
 * "group.list" 的返回: the groups come in value.
 */
class GroupListTypeToken extends TypeReference<WelmelorListBean<GroupBean>> {
    final BaseGroupFragment fragment;

    GroupListTypeToken(BaseGroupFragment fragment) {
        this.fragment = fragment;
    }
}
