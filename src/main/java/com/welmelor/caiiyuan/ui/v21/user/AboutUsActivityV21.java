/*
 * Shows the About Us settings screen and runs the app's self-update path. Tapping a row opens a
 * bundled HTML page, opens a share sheet, or asks the server for version info. A newer androidCode
 * leads to a dialog whose confirm button downloads an APK to a fixed file in the patch directory.
 * Download progress is mirrored in a single notification. Once the download is done, the file is
 * installed only if its package name and signature set match the running app. A status of 1 turns
 * the dialog into a forced update whose other button closes the app.
 */
package com.welmelor.caiiyuan.ui.v21.user;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RemoteViews;

import com.galvolin.core.dialog.CommonDialog;
import com.galvolin.core.net.ApiRequest;
import com.galvolin.core.net.FileDownloader;
import com.galvolin.core.net.ResponseCallback;
import com.galvolin.core.utils.AppUtils;
import com.galvolin.core.utils.StorageUtils;
import com.galvolin.core.widget.SettingItemView;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.bean.ShareBean;
import com.welmelor.caiiyuan.bean.VersionBean;
import com.welmelor.caiiyuan.common.ActivityNavigator;
import com.welmelor.caiiyuan.ui.WelmeLorActivity;
import com.welmelor.caiiyuan.widget.ShareView;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;
import com.umeng.update.UpdateStatus;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

/***
 * 关于我们
 */
public class AboutUsActivityV21 extends WelmeLorActivity {

    @ViewInject(R.id.setting_version)
    private SettingItemView versionItem;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us_layout;
    }

    @Override
    protected void init() {
        setTitle2("关于我们");
        // The prompt is the version name with a v prefix, e.g. a version name of 2.1 shows
        // 当前版本v2.1.
        versionItem.setItemPrompt("当前版本v" + AppUtils.getVersionName(context));
    }

    /**
     * xUtils binds this handler to the three rows listed in the annotation, and the switch routes
     * each view id to its action.
     */
    @OnClick(value = {R.id.setting_version, R.id.setting_share, R.id.setting_about_us})
    private void onItemClick(View view) {
        switch (view.getId()) {
            case R.id.setting_about_us:
                openAboutPage();
                break;

            case R.id.setting_share:
                shareApp();
                break;

            case R.id.setting_version:
                checkUpdate();
                break;
        }
    }

    /**
     * 打开关于我们
     */
    private void openAboutPage() {
        // Passes a page packaged in the APK's assets, with the same title as this screen, to
        // ActivityNavigator.openWebPage.
        ActivityNavigator.openWebPage(context, "关于我们", "file:///android_asset/mockup/html/setting/about.html");
    }

    /**
     * 分享app
     */
    private void shareApp() {
        ShareView shareView = new ShareView();
        ShareBean shareBean = new ShareBean();
        shareBean.setTitle("光明都市菜园,聚焦家庭美食电商");
        shareBean.setContent("用户手机登录光明都市菜园APP，免费领取15元无门槛现金券，让你的菜篮子省钱又安心");
        shareBean.setUrl("http://a.app.qq.com/o/simple.jsp?pkgname=com.welmelor.caiiyuan");

        // The ShareBean is put under the key shareBean in the fragment's arguments before show()
        // attaches the fragment with the tag share.
        Bundle bundle = new Bundle();
        bundle.putSerializable("shareBean", shareBean);
        shareView.setArguments(bundle);
        shareView.show(getSupportFragmentManager(), "share");
    }

    /**
     * 从服务器端检查更新
     */
    private void checkUpdate() {
        // Calls the version.get API with no parameters; the base callback's own success handling
        // runs first, then the parsed VersionBean, which may be null, goes to handleVersion.
        new ApiRequest(context, null, "version.get", new ResponseCallback<VersionBean>(context, new TypeToken<VersionBean>(){}.getType(), false) {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo, VersionBean versionBean) {
                super.onSuccess(responseInfo, versionBean);
                handleVersion(versionBean);
            }
        }).execute();
    }

    /**
     * Chooses between a toast and the update dialog by version code: with a local code of 12, a
     * server androidCode of 12 or less gives 没有更新, while 13 opens the dialog. A null bean is also
     * treated as no update.
     */
    private void handleVersion(VersionBean versionBean) {
        if (versionBean == null) {
            showToast("没有更新");
        } else {
            int localApkVersionCode = AppUtils.getVersionCode(context);
            if (versionBean.getAndroidCode() <= localApkVersionCode) {
                showToast("没有更新");
            } else {
                // 版本更新 status=1强制更新
                showUpdateDialog(versionBean);
            }
        }
    }

    /**
     * Status 1 marks a forced update: the buttons read 退出 and 强制升级, and the dialog cannot be
     * cancelled by touching outside it. Any other status gives an optional update.
     */
    private void showUpdateDialog(final VersionBean versionBean) {
        String left = "暂不升级";
        String right = "现在升级";

        if (versionBean.getStatus() == 1) {
            left = "退出";
            right = "强制升级";
        }

        CommonDialog commonDialog = new CommonDialog(context, versionBean.getTitle(), versionBean.getContent(), left, right);
        if (versionBean.getStatus() == 1) {
            commonDialog.setCanceledOnTouchOutside(false);
        } else {
            commonDialog.setCanceledOnTouchOutside(true);
        }
        commonDialog.setOnConfirmListener(new CommonDialog.OnConfirmListener() {
            @Override
            public void onLeftConfirmAction() {
                // Only in a forced update does the left button finish the activity and then end
                // the whole process, so the app cannot be used without updating. Otherwise this
                // listener does nothing further.
                if (versionBean.getStatus() == 1) {
                    finish();
                    System.exit(0);
                }
            }

            @Override
            public void onRightConfirmAction() {
                // In both modes the download uses the URL the server sent.
                downloadApk(versionBean.getUrl());
            }
        });
        commonDialog.show();
    }

    /**
     * 从服务器下载最新的APK
     */
    final void downloadApk(String apkUrl) {
        // The APK always lands at the patch directory plus ucaiyuan.apk. A file left from an
        // earlier download is deleted first, so the download writes a fresh copy.
        String apkName = "ucaiyuan.apk";
        String dirName = "patch";
        File patchFile = StorageUtils.getDirectory(context, dirName);
        String path = patchFile.getAbsolutePath() + "/" + apkName;
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
        new FileDownloader(context, null).download(apkUrl, path, true, true, new FileDownloader.DownloadCallback() {
            @Override
            public void onLoading(long total, long current) {
                // The percent is computed in float and truncated, e.g. 512 of 2048 bytes gives 25.
                int progress = (int) ((float) current / (float) total * 100);
                // While bytes remain, tapping the notification brings back this activity as a
                // single-top launcher task. Once current reaches total, the tap instead opens the
                // downloaded APK with the package-archive type.
                if (current < total) {
                    Intent notificationIntent = new Intent(context,
                            AboutUsActivityV21.class);
                    notificationIntent
                            .setAction(Intent.ACTION_MAIN);
                    notificationIntent
                            .addCategory(Intent.CATEGORY_LAUNCHER);
                    notificationIntent
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    // The second argument is the bar maximum and the third is the current percent,
                    // matching how showDownloadNotification uses them.
                    showDownloadNotification(notificationIntent, 100, progress);
                } else {
                    Intent notificationIntent = new Intent();
                    notificationIntent
                            .setAction(Intent.ACTION_VIEW);
                    Uri uri = Uri.parse("file://"
                            + StorageUtils.getDirectory(context, "patch")
                            + "/ucaiyuan.apk");
                    notificationIntent
                            .setDataAndType(
                                    uri,
                                    "application/vnd.android.package-archive");
                    showDownloadNotification(notificationIntent, 100, progress);
                }
            }

            @Override
            public void onSuccess(File file) {
                // The APK goes to the installer only after the signature check; a file that fails
                // the check is deleted and the user sees the 校验未通过 toast.
                if (!isSignedAsThisApp(file)) {
                    file.delete();
                    showToast("安装失败,安装包校验未通过");
                    return;
                }
                installApk(context, file);
            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }

    /**
     * Returns true only when the file exists, the package manager can parse it with signatures,
     * its package name equals this app's, and its signature set equals the installed app's set.
     * Using sets makes the comparison ignore order. A missing installed package or an empty
     * signature array gives false.
     */
    private boolean isSignedAsThisApp(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        PackageManager pm = context.getPackageManager();
        PackageInfo archiveInfo = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0
                || !context.getPackageName().equals(archiveInfo.packageName)) {
            return false;
        }
        try {
            PackageInfo installedInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (installedInfo.signatures == null || installedInfo.signatures.length == 0) {
                return false;
            }
            return new HashSet<Signature>(Arrays.asList(installedInfo.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(archiveInfo.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 安装新版本的APK
     */
    public static void installApk(Context context, File file) {
        // Static, so it can run with any Context; FLAG_ACTIVITY_NEW_TASK lets startActivity work
        // even when context is not an Activity. A missing file shows a toast instead of launching
        // the installer.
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
     * progress is used as the progress bar maximum, and notificationId is used as the current
     * value and as the percent in the text. When the two are equal, the text switches to
     * 更新完成,请点击安装.
     */
    final void showDownloadNotification(Intent notificationIntent, int progress, int notificationId) {
        PendingIntent pendingIntent = PendingIntent.getActivity(
                AboutUsActivityV21.this, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Notification progressNotification = new Notification();
        progressNotification.icon = R.drawable.ic_launcher;
        progressNotification.tickerText = "开始下载";
        progressNotification.flags = Notification.FLAG_AUTO_CANCEL
                | Notification.FLAG_ONGOING_EVENT;
        progressNotification.contentView = new RemoteViews(getPackageName(),
                R.layout.download_notification_layout);
        progressNotification.contentIntent = pendingIntent;
        if (progress != notificationId) {
            progressNotification.contentView.setTextViewText(R.id.title,
                    "已下载" + notificationId + "%");
        } else {
            progressNotification.contentView.setTextViewText(R.id.title,
                    "更新完成,请点击安装");
        }

        progressNotification.contentView.setProgressBar(
                R.id.content_view_progress, progress, notificationId, false);
        // Every call posts with id 0, so each update replaces the previous notification rather
        // than adding another.
        nm.notify(0, progressNotification);
    }

    /**
     * Hands update checking to UmengUpdateAgent with forced update on. The listener shows the
     * library's default dialog only when an update exists and this activity is not finishing, and
     * it ignores the other statuses.
     */
    private void checkUmengUpdate() {
        // 开启强制更新
        UmengUpdateAgent.forceUpdate(this);
        // 设置更新监听
        UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {
            @Override
            public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
                switch (updateStatus) {
                    case UpdateStatus.Yes: // has update
                        if (isFinishing()) {
                            return;
                        }

                        // 显示默认更新提示对话框
                        UmengUpdateAgent.showUpdateDialog(context, updateInfo);
                        break;
                    case UpdateStatus.No: // has no update
                        break;
                    case UpdateStatus.NoneWifi: // none wifi
                        break;
                    case UpdateStatus.Timeout: // time out
                        break;
                }
            }
        });
    }

}
