/*
 * Passes the decoded version answer straight to the settings screen, which makes the comparison.
 */
package com.welmelor.caiiyuan.ui.v21.user;

import android.content.Context;

import com.galvolin.core.net.ResponseCallback;
import com.welmelor.caiiyuan.bean.VersionBean;

import java.lang.reflect.Type;

/**
 * 检查更新的回调: the screen compares the newest version with its own.
 */
class VersionHandler extends ResponseCallback<VersionBean> {
    final SettingActivity activity;

    VersionHandler(SettingActivity activity, Context context, Type type, boolean showDialog) {
        super(context, type, showDialog);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(boolean isCache, VersionBean version) {
        // There is no null check, so a missing answer reaches onVersionChecked as null.
        activity.onVersionChecked(version);
    }
}
