/*
 * Gives fastjson the GroupActivityBean type, through TypeReference's generic parameter, for
 * parsing the group-buy activity answer.
 */
package com.welmelor.caiiyuan.ui.group;

import com.alibaba.fastjson.TypeReference;
import com.welmelor.caiiyuan.bean.GroupActivityBean;

/**
 * "group.activity.info" 的返回: the group-buy activity.
 */
class ActivityInfoTypeToken extends TypeReference<GroupActivityBean> {
    final GroupDetailActivity activity;

    ActivityInfoTypeToken(GroupDetailActivity activity) {
        this.activity = activity;
    }
}
