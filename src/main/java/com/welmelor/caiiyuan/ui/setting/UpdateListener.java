/*
 * Handles the result of the check started by SettingActivity.checkUpdate, by status code. Status 0
 * shows an update notification built from the returned info, statuses 1 to 3 show a toast, and any
 * other code is ignored.
 */
package com.welmelor.caiiyuan.ui.setting;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

class UpdateListener implements UmengUpdateListener {


    final SettingActivity activity;

    UpdateListener(SettingActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
        switch (updateStatus) {
            // 有更新
            case 0:
                // 版本更新
                UmengUpdateAgent.showUpdateNotification(activity.context, updateInfo);
                break;
            case 1:
                activity.showToast("");
                break;
            case 2:
                // 没有wifi连接
                activity.showToast("没有wifi连接， 只在wifi下更新");
                break;
            case 3:
                activity.showToast("");
                break;
        }

    }
}
