/*
 * Settings screen that handles cache clearing, logout, sharing, the about page, phone binding,
 * password change, the service call, comments and version checks. init shows the cache size, shows
 * the logout button only when logged in, and hides the test-server and home-page rows. It then
 * requests "member.info", and the result decides whether phone binding opens. A version check
 * posts "version.get" and passes the result to onVersionChecked, which compares codes and may open
 * an update dialog. The download and install helpers, downloadPatch, installApk and
 * updateDownloadNotification, are meant to be called from the download listener.
 */
package com.welmelor.caiiyuan.ui.v21.user;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RemoteViews;

import com.galvolin.core.CoreApplication;
import com.galvolin.core.cache.PreferenceCache;
import com.galvolin.core.dialog.CommonDialog;
import com.galvolin.core.utils.AppUtils;
import com.galvolin.core.utils.DirUtils;
import com.galvolin.core.widget.SettingItemView;
import com.gc.materialdesign.views.Button;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.bean.MemberBean;
import com.welmelor.caiiyuan.bean.ShareBean;
import com.welmelor.caiiyuan.bean.VersionBean;
import com.welmelor.caiiyuan.common.WelmeLorHelper;
import com.welmelor.caiiyuan.ui.WelmeLorActivity;
import com.welmelor.caiiyuan.ui.activities.CommonWebViewActivity;
import com.welmelor.caiiyuan.ui.product.ProductCommentActivity;
import com.welmelor.caiiyuan.ui.user.SettingPasswdActivity;
import com.welmelor.caiiyuan.widget.ShareView;
import com.umeng.update.UmengUpdateAgent;

import java.io.File;

/**
 * 设置界面
 */
public class SettingActivity extends WelmeLorActivity {

    @ViewInject(R.id.setting_service_item)
    private SettingItemView serviceItem;
    @ViewInject(R.id.setting_clear_pic)
    private SettingItemView clearPicItem;
    @ViewInject(R.id.help_setting_home_web_lay)
    private View homeWebLayout;
    @ViewInject(R.id.help_setting_home_web_edit)
    private EditText homeWebEdit;
    @ViewInject(R.id.help_setting_server_addr_lay)
    private View serverAddrLayout;
    @ViewInject(R.id.help_setting_server_addr_edit)
    private EditText serverAddrEdit;
    @ViewInject(R.id.setting_exit)
    private Button exitButton;
    @ViewInject(R.id.setting_moblie_item)
    SettingItemView mobileItem;
    @ViewInject(R.id.setting_mail_item)
    SettingItemView mailItem;

    /**
     * Null until member info is set. Until then, tapping the phone-binding row does nothing.
     */
    MemberBean member;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_layout;
    }

    @Override
    protected void init() {
        setTitle2("");
        // Cache size is shown as formatted text from DirUtils.
        clearPicItem.setItemPrompt(DirUtils.getCacheSize(context));
        if (isLoggedIn()) {
            exitButton.setVisibility(View.VISIBLE);
        } else {
            exitButton.setVisibility(View.GONE);
        }
        // Both developer rows are hidden every time the screen starts.
        homeWebLayout.setVisibility(View.GONE);
        serverAddrLayout.setVisibility(View.GONE);
        loadMemberInfo();
    }

    @OnClick({R.id.setting_version, R.id.setting_share, R.id.setting_about_us, R.id.setting_moblie_item,
            R.id.setting_password_item, R.id.setting_clear_pic, R.id.setting_exit, R.id.help_setting_home_web_btn,
            R.id.help_setting_server_addr_btn, R.id.setting_service_item, R.id.setting_comment})
    private void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setting_version://立即更新
                checkVersion();
                break;
            case R.id.setting_share://分享
                share();
                break;
            case R.id.setting_about_us://关于
                openAbout();
                break;
            case R.id.setting_moblie_item://绑定手机
                openMobileBinding();
                break;
            case R.id.setting_password_item:
                openPasswordSetting();
                break;
            case R.id.setting_clear_pic://清除图片缓存
                clearCache();
                break;
            case R.id.setting_exit://退出登录
                confirmLogout();
                break;
            case R.id.help_setting_home_web_btn:
                openHomeWeb();
                break;
            case R.id.help_setting_server_addr_btn:
                applyTestServer();
                break;
            case R.id.setting_service_item://客服电话
                openService();
                break;
            case R.id.setting_comment://进入评论界面
                openComment();
                break;
            default:
                break;
        }
    }

    /**
     * 点击绑定手机栏
     */
    private void openMobileBinding() {

        // A null mobile number means no phone is bound yet, so the binding screen opens. Otherwise
        // a toast says a phone is already bound.
        if( member != null ) {
            if (member.getMobileNo() == null) {
                Intent intent = new Intent(context, BindMobileActivity.class);
                startActivity(intent);

            } else {
                showToast("已绑定手机号");
            }
        }

    }

    /**
     * 应用测试服务器
     */
    private void applyTestServer() {
        // The trimmed address is saved under "test_url_key", and reloadConfig is called so the app
        // picks it up.
        String url = serverAddrEdit.getText().toString().trim();
        PreferenceCache.getInstance(context).setString("test_url_key", url);
        CoreApplication.getInstance(context).reloadConfig();
    }

    /**
     * 打开首页网址
     */
    private void openHomeWeb() {
        Intent intent = new Intent(this, CommonWebViewActivity.class);
        intent.putExtra("PARAM_URL", homeWebEdit.getText().toString());
        intent.putExtra("PARAM_TITLE", "");
        startActivity(intent);
    }

    /**
     * 点击关于
     */
    private void openAbout() {
        WelmeLorHelper.openWebPage(context, "", "file:///android_asset/mockup/html/setting/about.html");
    }

    private void showConfirmDialog() {
        CommonDialog dialog = new CommonDialog(context, "", "", "",
                "");
        dialog.setOnDialogClickListener(new SettingConfirmDialogListener(this));
        dialog.show();
    }

    /**
     * 清除缓存
     */
    final void clearCache() {
        // Clears the image cache and the WebView databases, then measures the size again for the
        // row.
        DirUtils.clearCache(this);
        clearWebData();
        String size = DirUtils.getCacheSize(context);
        clearPicItem.setItemPrompt(size);
        // The toast appears only when the new size text contains "0.00", for example a result of
        // "0.00M".
        if (size.contains("0.00")) {
            showToast("");
        }
    }

    /**
     * 清楚webview的缓存
     */
    public void clearWebData() {
        // Deletes WebView database files by name. Any exception is printed and skipped, so
        // clearing the cache still finishes.
        try {
            // WebView
            deleteDatabase("");
            deleteDatabase("");
            deleteDatabase("");
            deleteDatabase("webviewCookiesChromium.db");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     *打开评论界面
     */
    private void openComment(){
        startActivity(new Intent(this, ProductCommentActivity.class));
    }

    /**
     * 点击退出登录
     */
    private void confirmLogout() {
        CommonDialog dialog = new CommonDialog(context, "", "确定退出该账户?", "",
                "");
        dialog.setOnDialogClickListener(new LogoutDialogListener(this));
        dialog.show();
    }

    /**
     * 退出登录
     */
    final void logout() {
        // Clears the session through the helper, then returns RESULT_OK so the caller can refresh.
        WelmeLorHelper.logout(getApp());
        setResult(RESULT_OK);
        finish();
    }

    /**
     * 点击修改密码栏
     */
    private void openPasswordSetting() {
        // A logged-out user is sent to login instead of the password screen.
        if (isLoggedIn()) {
            Intent intent = new Intent(context, SettingPasswdActivity.class);
            startActivity(intent);
        } else {
            WelmeLorHelper.toLogin(this);
        }
    }


    /**
     * 打开客服电话拨打
     */
    private void openService(){
         AppUtils.callPhone(context, "");
    }

    /**
     * 分享
     */
    private void share() {
        ShareView shareView = new ShareView();
        ShareBean shareBean = new ShareBean();
        shareBean.setTitle("绿野鲜厨,聚焦家庭美食电商");
        shareBean.setContent("用户手机登录绿野鲜厨APP，免费领取15元无门槛现金券，让你的菜篮子省钱又安心");
        shareBean.setUrl("");
        Bundle bundle = new Bundle();
        bundle.putSerializable("shareBean", shareBean);
        shareView.setArguments(bundle);
        shareView.show(getSupportFragmentManager(), "share");
    }

    private void checkVersion() {
        // No parameters are sent. The handler hands the parsed result to onVersionChecked.
        new com.galvolin.core.net.ApiRequest(context, null, "version.get", new VersionHandler(this, context, new VersionTypeToken(this).getType(), false)).send();
    }

    /**
     * A null result gets a toast. A server code equal to or below the installed version code means
     * no update; for example, local 12 and server 13 opens the dialog.
     */
    void onVersionChecked(VersionBean version) {
        if( version == null ){
            showToast("");
            return;
        }
        int local = AppUtils.getVersionCode(context);
        if( version.getAndroidCode() <= local){
            showToast("");
        }else{
            showUpdateDialog(version);
        }
    }

    /**
     * 显示更新对话框
     */
    private void showUpdateDialog(final VersionBean version) {
        String leftBut = "";
        // 若为强制升级
        if (version.getStatus() == 1) {
            leftBut = "";
        } else {
            leftBut = "";
        }
        CommonDialog dialog = new CommonDialog(context, version.getTitle(), version.getContent(), leftBut,
                "");
        if (version.getStatus() == 1) {
            dialog.setCanceledOnTouchOutside(false);

        } else {
            dialog.setCanceledOnTouchOutside(true);
        }
        // The listener keeps the version so its button handlers can act on it.
        dialog.setOnDialogClickListener(new UpdateDialogListener(this, version));
        dialog.show();
    }

    /**
     * 下载补丁包
     *
     * @param patchUrl 补丁包升级地址
     */
    final void downloadPatch(final String patchUrl) {
        // Any old file at the patch path is deleted first so the download starts fresh.
        String path = DirUtils.getDiskCacheDir(context, "patch").getAbsolutePath() + "";
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
        new com.galvolin.core.net.FileDownloader(context, null).download(patchUrl, path, true, true,
                new PatchDownloadListener(this));
    }

    /**
     * 安装apk
     *
     * @param file apk所在文件
     */
    public static void installApk(Context context, File file) {
        // The package installer is opened only if the file exists. NEW_TASK is needed because the
        // context may not be an Activity.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // 执行动作
        // 执行的数据类型
        if (file.exists()) {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            AppUtils.showToast(context, "安装失败,安装文件未找到");
        }
    }

    /**
     * 更新进度条通知栏
     */
    final void updateDownloadNotification(Intent intent, int maxProgress, int progress) {
        // FLAG_IMMUTABLE keeps the wrapped intent from being changed by whoever fires it.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = new Notification();
        notification.icon = R.drawable.ic_launcher;
        notification.tickerText = "";
        notification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_AUTO_CANCEL;
        notification.contentView = new RemoteViews(getPackageName(), R.layout.download_notification_layout);
        notification.contentIntent = pendingIntent;
        // Shows the percentage while the download runs; for example, max 100 and progress 42 shows
        // "42%". When progress equals max, the title text changes.
        if (maxProgress != progress) {
            notification.contentView.setTextViewText(R.id.title, "" + progress + "%");
        } else {
            notification.contentView.setTextViewText(R.id.title, "");
        }
        notification.contentView.setProgressBar(R.id.content_view_progress, maxProgress, progress, false);
        // The fixed id 0 makes each call replace the same notification instead of adding a new
        // one.
        notificationManager.notify(0, notification);
    }

    /**
     * 友盟强制检查更新
     */
    private void checkUmengUpdate() {
        UmengUpdateAgent.forceUpdate(this);
        UmengUpdateAgent.setUpdateListener(new UmengUpdateCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // The exit button is shown only when the request with code 4097 comes back with RESULT_OK.
        if (requestCode == 4097) {
            if (resultCode == RESULT_OK) {
                exitButton.setVisibility(View.VISIBLE);
            }

        }

    }

    /**
     * 加载用户信息
     */
    private void loadMemberInfo() {
        RequestParams params = new RequestParams();
        // The handler receives the member, which openMobileBinding then checks.
        new com.galvolin.core.net.ApiRequest(context, params, "member.info", new SettingMemberInfoHandler(this, context, new SettingMemberInfoTypeToken(this).getType(), true, false)).send();
    }

}
