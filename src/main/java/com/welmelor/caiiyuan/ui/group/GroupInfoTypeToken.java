package com.welmelor.caiiyuan.ui.group;

import com.alibaba.fastjson.TypeReference;
import com.welmelor.caiiyuan.bean.GroupBean;

/**
 * "group.info" 的返回: the group, its members and its activity id.
 */
class GroupInfoTypeToken extends TypeReference<GroupBean> {
    final GroupDetailActivity activity;

    GroupInfoTypeToken(GroupDetailActivity activity) {
        this.activity = activity;
    }
}
