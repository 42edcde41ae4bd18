/*
 * Hosts the home screen: it adds a WebHomeFragment to the frame layout and, at startup, asks the
 * server for the latest version. When the server's version code is higher than the installed one,
 * an update dialog appears, and UpdateDialogListener handles its buttons. downloadApk fetches the
 * package to a fixed file and reports through ApkDownloadCallback. installApk hands a file to the
 * package installer, and showDownloadNotification draws a single progress notification.
 */
package com.welmelor.caiiyuan.ui.home;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentTransaction;
import android.widget.RemoteViews;

import com.galvolin.core.dialog.CommonDialog;
import com.galvolin.core.net.ApiRequest;
import com.galvolin.core.net.FileDownloader;
import com.galvolin.core.net.ResponseCallback;
import com.galvolin.core.utils.AppUtils;
import com.galvolin.core.utils.FileUtils;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.bean.VersionBean;
import com.welmelor.caiiyuan.ui.WelmeLorActivity;
import com.welmelor.caiiyuan.ui.fragment.WebHomeFragment;
import com.welmelor.caiiyuan.ui.product.SearchActivity;
import com.welmelor.caiiyuan.ui.v21.user.UpdateDialogListener;
import com.welmelor.caiiyuan.ui.v21.user.VersionTypeToken;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

public class WebHomePageActiviity extends WelmeLorActivity {
    /**
     * Request code that onActivityResult checks; a RESULT_OK with it only logs.
     */
    private static final int REQUEST_UPDATE_INSTALL = 0x11;

    @Override
    protected int getLayoutId() {
        return R.layout.web_home_page_layout;
    }

    @Override
    public boolean shouldShowTitleBar() {
        return false;
    }

    @Override
    protected void initView() {
        MobclickAgent.onEvent(context, "homeAppear");
        // The request runs asynchronously, so the fragment is added without waiting for the
        // version reply.
        checkVersion();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        WebHomeFragment webHomeFragment = new WebHomeFragment();
        // Tagged "homePage" so the fragment can be found again through the fragment manager.
        transaction.add(R.id.home_framelay, webHomeFragment, "homePage");
        transaction.commit();

        setTitleLogo(R.drawable.year_2016_icon_logo);
        setRightIcon(R.drawable.icon_title_search);
        setBackVisible(false);
    }

    @Override
    protected void onSearchClick() {
        super.onSearchClick();
        openSearch();
    }

    private void openSearch() {
        Intent intent = new Intent(context, SearchActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_UPDATE_INSTALL) {
            logDebug("refresh msg");
        }
    }

    private void checkVersion() {
        new ApiRequest(context, null, "version.get",
                new ResponseCallback<VersionBean>(context, new VersionTypeToken(this).getType(), false) {

                    @Override
                    protected void onSuccess(boolean isCache, VersionBean info) {
                        showUpdateIfNeeded(info);
                    }


                }).execute();
    }

    private void showUpdateIfNeeded(VersionBean bean) {
        if (bean != null) {
            // An update is offered only when the server code is strictly greater: server 12
            // against installed 11 shows the dialog, while 11 against 11 does not. A null bean
            // does nothing.
            final int needUpdate = bean.getAndroidCode() > AppUtils.getVersionCode(context) ? 1
                    : 0;
            if (needUpdate == 1) {
                showUpdateDialog(bean);
            }
        }
    }

    private void showUpdateDialog(final VersionBean bean) {
        String cancelString;
        String okString;
        // Status 1 marks a forced update: the buttons read exit and force upgrade instead of not
        // now and upgrade now, and the dialog cannot be dismissed by touching outside.
        if (bean.getStatus() == 1) {
            cancelString = "退出";
            okString = "强制升级";
        } else {
            cancelString = "暂不升级";
            okString = "现在升级";
        }
        final CommonDialog dialog = new CommonDialog(context,
                bean.getTitle(),
                bean.getContent(),
                cancelString, okString
        );
        if (bean.getStatus() == 1) {
            dialog.setCanceledOnTouchOutside(false);
        } else {
            dialog.setCanceledOnTouchOutside(true);
        }
        // UpdateDialogListener handles the buttons and gets this activity and the bean.
        dialog.setOnDialogClickListener(new UpdateDialogListener(this, bean));
        dialog.show();
    }

    public final void downloadApk(String url) {
        File file = FileUtils.getDir(context, "patch");
        // Always the same file under the patch dir, so each download replaces the previous one.
        final String des = file.getAbsolutePath() + "/ucaiyuan.apk";

        File desFile = new File(des);
        // Deleted first so the download starts with no old file at that path.
        if (desFile.exists()) desFile.delete();

        FileDownloader task = new FileDownloader(context, null);

        // Progress and completion go to ApkDownloadCallback, which receives this activity.
        task.download(url, des, true, true, new ApkDownloadCallback(this));


    }

    /**
     * 安装Apk
     */
    public static void installApk(Context context, File file) {
        // Opens the file with the package-archive MIME type. NEW_TASK is set because the context
        // passed in need not be an activity. A missing file only shows a toast.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (file.exists()) {
            intent.setDataAndType(Uri.fromFile(file),
                    "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            AppUtils.showToast(context, "安装失败,安装文件未找到");
        }
    }

    /**
     * 显示更新通知
     *
     * @param max      最大值
     * @param progress 当前进度
     */
    final void showDownloadNotification(Intent intent, int max, int progress) {
        // Tapping the notification launches the given intent.
        PendingIntent pi = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        Notification noti = new Notification();
        noti.icon = R.drawable.ic_launcher;
        noti.tickerText = "开始下载";
        // Ongoing, so it cannot be swiped away while shown, and auto-cancelled when tapped.
        noti.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_AUTO_CANCEL;
        noti.contentView = new RemoteViews(getPackageName(), R.layout.download_notification_layout);
        noti.contentIntent = pi;
        // progress is printed with a percent sign, so callers pass a percent: max 100 and progress
        // 37 show 37%. When progress equals max, the text switches to tap to install.
        if (max != progress) {
            noti.contentView.setTextViewText(R.id.title, "已下载" + progress + "%");
        } else {
            noti.contentView.setTextViewText(R.id.title, "更新完成,请点击安装");
        }

        noti.contentView.setProgressBar(R.id.content_view_progress, max,
                progress, false);
        // Always id 0, so each call replaces the one notification instead of stacking new ones.
        mNotificationManager.notify(0, noti);
    }

}
