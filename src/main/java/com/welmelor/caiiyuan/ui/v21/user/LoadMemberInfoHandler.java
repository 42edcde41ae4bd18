/*
 * Stores the decoded member on the personal info screen and then asks it to redraw from that
 * field.
 */
package com.welmelor.caiiyuan.ui.v21.user;

import android.content.Context;

import com.galvolin.core.net.ResponseCallback;
import com.welmelor.caiiyuan.bean.MemberBean;

import java.lang.reflect.Type;

/**
 * 个人信息的回调: keeps the member and shows nick name, gender and birthday.
 */
class LoadMemberInfoHandler extends ResponseCallback<MemberBean> {
    final PersonalInfoActivity activity;

    LoadMemberInfoHandler(PersonalInfoActivity activity, Context context, Type type, boolean showDialog, boolean cacheEnabled) {
        super(context, type, showDialog, cacheEnabled);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(boolean isCache, MemberBean member) {
        // The field is set before showMemberInfo runs, so the screen reads the new member. A null
        // member is stored as is, with no check. Cached and fresh answers are handled alike.
        activity.member = member;
        activity.showMemberInfo();
    }
}
