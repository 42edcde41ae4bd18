/*
 * Download progress becomes a notification that reopens the settings screen, and the finished file
 * goes to SettingActivity.installApk; a failed download only shows a toast.
 */
package com.welmelor.caiiyuan.ui.v21.user;

import android.content.Intent;

import com.galvolin.core.net.FileDownloader;

import java.io.File;

/**
 * 下载安装包: the notification shows the progress (at 100 it says the update is ready); the finished
 * package is opened for installing.
 */
class PatchDownloadListener implements FileDownloader.DownloadCallback {
    final SettingActivity activity;

    PatchDownloadListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoading(long total, long current) {
        // Progress as a whole percentage, truncated: 512 of 2048 bytes gives 0.25 × 100 = 25.
        int progress = (int) ((float) current / (float) total * 100);
        Intent notificationIntent = new Intent(activity, SettingActivity.class);
        notificationIntent.setAction(Intent.ACTION_MAIN);
        notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        // SINGLE_TOP reuses the settings screen when it is already on top instead of stacking
        // another copy.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The maximum is 100, matching the percentage scale computed above.
        activity.updateDownloadNotification(notificationIntent, 100, progress);
    }

    @Override
    public void onSuccess(File file) {
        SettingActivity.installApk(activity, file);
    }

    @Override
    public void onFailure(String msg) {
        activity.showToast("下载失败");
    }
}
