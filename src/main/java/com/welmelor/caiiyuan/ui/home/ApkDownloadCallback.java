/*
 * Turns download callbacks for a new app package into a progress notification while loading, an
 * install of the finished file, or a failure toast; it holds only the activity that shows these.
 */
package com.welmelor.caiiyuan.ui.home;

import android.content.Intent;

import com.galvolin.core.net.FileDownloader;

import java.io.File;

/**
 * 下载新版本: the notification shows the progress (at 100 it says the update is ready); the finished
 * package is opened for installing.
 */
class ApkDownloadCallback implements FileDownloader.DownloadCallback {
    final WebHomePageActiviity activity;

    ApkDownloadCallback(WebHomePageActiviity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoading(long total, long current) {
        // Casts to float so the ratio is not cut to 0 by integer division; e.g. 512 of 2048 bytes
        // gives 0.25 × 100 = 25.
        int progress = (int) ((float) current / (float) total * 100);
        Intent notificationIntent = new Intent(activity, WebHomePageActiviity.class);
        notificationIntent.setAction(Intent.ACTION_MAIN);
        notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        // SINGLE_TOP makes a tap on the notification reuse a home screen already on top rather
        // than stack a new one.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.showDownloadNotification(notificationIntent, 100, progress);
    }

    @Override
    public void onSuccess(File file) {
        WebHomePageActiviity.installApk(activity, file);
    }

    @Override
    public void onFailure(String msg) {
        activity.showToast("下载失败");
    }
}
