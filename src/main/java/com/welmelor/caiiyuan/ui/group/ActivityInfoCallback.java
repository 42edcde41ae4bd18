/*
 * Handles the group-buy activity answer: the activity is stored on GroupDetailActivity, then its
 * fields and its description page are shown.
 */
package com.welmelor.caiiyuan.ui.group;

import android.content.Context;

import com.galvolin.core.net.ResponseCallback;
import com.welmelor.caiiyuan.bean.GroupActivityBean;

import java.lang.reflect.Type;

/**
 * 团购活动的回调: shows the activity (product, prices, time, state) and its description page.
 */
class ActivityInfoCallback extends ResponseCallback<GroupActivityBean> {
    final GroupDetailActivity activity;

    ActivityInfoCallback(GroupDetailActivity activity, Context context, Type type, boolean showDialog, boolean cacheEnabled) {
        super(context, type, showDialog, cacheEnabled);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(boolean isCache, GroupActivityBean groupActivityBean) {
        // Kept on the activity before binding, so the screen's later steps read the same bean that
        // is shown, even when the answer comes from cache.
        activity.activityBean = groupActivityBean;
        activity.bindActivity(groupActivityBean);
        activity.loadDescription(groupActivityBean);
    }
}
