/*
 * Handles the group answer. A null answer is dropped; otherwise the group and its activity id are
 * stored on GroupDetailActivity before the activity info is requested.
 */
package com.welmelor.caiiyuan.ui.group;

import android.content.Context;

import com.galvolin.core.net.ResponseCallback;
import com.welmelor.caiiyuan.bean.GroupBean;

import java.lang.reflect.Type;

/**
 * 团信息的回调: keeps the group, then loads the activity it belongs to, which shows both.
 */
class GroupInfoCallback extends ResponseCallback<GroupBean> {
    final GroupDetailActivity activity;

    GroupInfoCallback(GroupDetailActivity activity, Context context, Type type, boolean showDialog, boolean cacheEnabled) {
        super(context, type, showDialog, cacheEnabled);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(boolean isCache, GroupBean groupBean) {
        if (groupBean == null) {
            return;
        }
        activity.groupBean = groupBean;
        // Set before loadActivityInfo runs, so that call finds this group's activity id on the
        // screen.
        activity.activityId = groupBean.getActivityId();
        activity.loadActivityInfo();
    }
}
