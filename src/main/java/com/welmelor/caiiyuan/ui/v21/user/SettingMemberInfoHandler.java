package com.welmelor.caiiyuan.ui.v21.user;

import android.content.Context;

import com.galvolin.core.net.ResponseCallback;
import com.welmelor.caiiyuan.bean.MemberBean;

import java.lang.reflect.Type;

/**
 * 会员信息的回调: keeps the member (whether a phone is bound decides what the phone item does) and
 * shows the bound phone number.
 */
class SettingMemberInfoHandler extends ResponseCallback<MemberBean> {
    final SettingActivity activity;

    SettingMemberInfoHandler(SettingActivity activity, Context context, Type type, boolean showDialog, boolean cacheEnabled) {
        super(context, type, showDialog, cacheEnabled);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(boolean isCache, MemberBean member) {
        activity.member = member;
        if (member != null) {
            activity.mobileItem.setItemPrompt(member.getMobileNo() == null ? "未绑定" : member.getMobileNo());
        }
    }
}
