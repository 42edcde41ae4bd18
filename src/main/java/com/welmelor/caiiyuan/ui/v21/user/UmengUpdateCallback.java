package com.welmelor.caiiyuan.ui.v21.user;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;
import com.umeng.update.UpdateStatus;

/**
 * 友盟更新的回调: a newer version is offered with UMeng's own dialog, while the screen is still up.
 */
class UmengUpdateCallback implements UmengUpdateListener {
    final SettingActivity activity;

    UmengUpdateCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
        switch (updateStatus) {
            case UpdateStatus.Yes: // has update
                if (activity.isFinishing()) {
                    return;
                }
                // 显示默认更新提示对话框
                UmengUpdateAgent.showUpdateDialog(activity, updateInfo);
                break;
            case UpdateStatus.No: // has no update
                break;
            case UpdateStatus.NoneWifi: // none wifi
                break;
            case UpdateStatus.Timeout: // time out
                break;
        }
    }
}
