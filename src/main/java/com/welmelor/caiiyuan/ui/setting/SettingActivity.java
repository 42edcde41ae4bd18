/*
 * Settings screen whose widgets and clicks are wired by xUtils annotations. Its click handler
 * routes each item to an action: opening screens or web pages, dialing a number, sharing, checking
 * for updates, or one of two confirm dialogs. Clearing the cache and logging out take two steps.
 * confirmClearCache and confirmLogout only show a CommonDialog, and its listener calls back into
 * clearCacheAndRefresh or logout, which is why those two are package-private. initData fills the
 * item prompts and shows the logout button only when logged in, and onActivityResult can show it
 * again.
 */
package com.welmelor.caiiyuan.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.galvolin.core.CoreApplication;
import com.galvolin.core.cache.PreferenceCache;
import com.galvolin.core.dialog.CommonDialog;
import com.galvolin.core.utils.AndroidUtils;
import com.galvolin.core.utils.DirUtils;
import com.galvolin.core.widget.SettingItemView;
import com.gc.materialdesign.views.Button;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.bean.ShareBean;
import com.welmelor.caiiyuan.ui.WelmeLorActivity;
import com.welmelor.caiiyuan.ui.activities.CommonWebViewActivity;
import com.welmelor.caiiyuan.ui.product.ProductCommentActivity;
import com.welmelor.caiiyuan.ui.user.ModifyInfoActivity;
import com.welmelor.caiiyuan.util.NavigationUtils;
import com.welmelor.caiiyuan.widget.ShareView;
import com.umeng.update.UmengUpdateAgent;

public class SettingActivity extends WelmeLorActivity {


    @ViewInject(R.id.setting_version)
    private SettingItemView versionItem;

    @ViewInject(R.id.setting_increase_rate)
    private SettingItemView rateItem;


    @ViewInject(R.id.setting_clear_cache)
    private SettingItemView cacheItem;


    @ViewInject(R.id.setting_logout)
    private Button logoutButton;

    @ViewInject(R.id.setting_web_url)
    private EditText webUrlInput;

    @ViewInject(R.id.setting_server_url_container)
    private View testServerContainer;

    @ViewInject(R.id.setting_web_url_container)
    private View webUrlContainer;

    @ViewInject(R.id.setting_server_url)
    private EditText testServerInput;

    /**
     * A single handler serves all ten listed view ids; ids not matched by a case fall through the
     * switch and do nothing.
     */
    @OnClick({R.id.setting_version, R.id.setting_product_comment,
            R.id.setting_increase_rate, R.id.setting_update_info, R.id.setting_logout,
            R.id.setting_share, R.id.setting_clear_cache,
            R.id.setting_about, R.id.setting_web_open, R.id.setting_server_save})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.setting_update_info:
                openModifyInfo();// 修改个人信息
                break;
            case R.id.setting_product_comment:// 查看产品评价
                openProductComments();

                break;
            case R.id.setting_increase_rate:
                openFeedback();
                break;

            case R.id.setting_logout://退出登录
                confirmLogout();
                break;
            case R.id.setting_share:// 分享
                shareApp();
                break;
            case R.id.setting_version:// 版本检测
                checkUpdate();
                break;

            case R.id.setting_about:// 关于我们
                openAboutPage();
                break;
            case R.id.setting_clear_cache://清除缓存
                confirmClearCache();
                break;
            case R.id.setting_server_save:// 保存地址
                saveTestUrl();
                break;
            case R.id.setting_web_open://访问网址
                openWebPage();
                break;
        }
    }

    /**
     * Stores the trimmed input under test_url_key and then exits the whole app at once, so the
     * user must start it again after saving.
     */
    private void saveTestUrl() {
        String url = testServerInput.getText().toString().trim();
        PreferenceCache.getInstance(context).setString("test_url_key", url);
        CoreApplication.getInstance(context).exitApp();
    }

    private void openWebPage() {
        // Unlike saveTestUrl, the typed address is passed on untrimmed.
        Intent intent = new Intent(this, CommonWebViewActivity.class);
        intent.putExtra("PARAM_URL", webUrlInput.getText().toString());
        intent.putExtra("PARAM_TITLE", "");
        startActivity(intent);
    }

    /**
     * 关于我们
     */
    private void openAboutPage() {
        // The about page here is a file bundled in the app's assets, opened through
        // NavigationUtils.
        final String url = "file:///android_asset/mockup/html/setting/about.html";
        NavigationUtils.openWebView(context, "", url);
    }

    private void confirmClearCache() {
        CommonDialog dialog = new CommonDialog(context, "", "", "", "");
        dialog.setListener(new ClearCacheListener(this));
        dialog.show();
    }

    /**
     * The order matters: cache directories and databases are cleared first, and only then is the
     * size measured again, so the prompt shows the size after clearing. The toast check is a
     * substring match on that formatted size text.
     */
    final void clearCacheAndRefresh() {
        DirUtils.clearCache(this);
        clearAppData();
        String cacheString = DirUtils.getCacheSize(context);
        cacheItem.setItemPrompt(cacheString);
        // 提示
        if (cacheString.contains("0.00")) {
            showToast("");
        }
    }

    private void openProductComments() {
        startActivity(new Intent(this, ProductCommentActivity.class));
    }

    private void confirmLogout() {
        // Nothing is logged out here; LogoutListener.onConfirm does that only if the user
        // confirms.
        CommonDialog dialog = new CommonDialog(context, "", "\u786E\u5B9A\u9000\u51FA\u8BE5\u8D26\u6237?", "", "");
        dialog.setListener(new LogoutListener(this));
        dialog.show();
    }

    /**
     * RESULT_OK is set before finish, so a screen that started this one for a result can tell that
     * a logout happened.
     */
    final void logout() {
        NavigationUtils.logout(getApp());
        setResult(RESULT_OK);
        finish();
    }

    /**
     * 修改个人信息
     */
    private void openModifyInfo() {
        if (isLoggedIn()) {  //登录后，打开用户信息修改页
            startActivity(new Intent(context, ModifyInfoActivity.class));
        } else { // 未登录，跳到登录页
            NavigationUtils.startLogin(this);
        }
    }


    /**
     * The rate item does not open a feedback form; it hands a phone number to
     * AndroidUtils.callPhone.
     */
    private void openFeedback() {
        final String phone = "";
        AndroidUtils.callPhone(context, phone);
    }

    /**
     * 分享给好友
     */
    private void shareApp() {
        ShareView sv = new ShareView();
        ShareBean shareBean = new ShareBean();
        shareBean.setTitle("青禾优选,聚焦家庭美食电商");
        shareBean.setContent("用户手机登录青禾优选APP，免费领取15元无门槛现金券，让你的菜篮子省钱又安心");
        shareBean.setUrl("");
        Bundle bundle = new Bundle();
        // The share content travels to the ShareView fragment as a serialized argument under the
        // key shareBean, and the fragment is shown with the tag share.
        bundle.putSerializable("shareBean", shareBean);
        sv.setArguments(bundle);
        sv.show(getSupportFragmentManager(), "share");
    }


    /**
     * 检查并提示更新
     */
    private void checkUpdate() {
        // Results of this check are delivered to UpdateListener, which shows either the update
        // notification or a toast.
        UmengUpdateAgent.forceUpdate(this);
        UmengUpdateAgent.setUpdateListener(new UpdateListener(this));
    }


    @Override
    protected int getLayoutId() {
        return R.layout.setting_layout;
    }


    @Override
    protected void initData() {
        // Called to fill the screen. The version prompt shows the app's version name and the cache
        // prompt shows the current cache size, and the test-server and web-address rows are always
        // hidden here.
        final String title = "";
        setTitle2(title);
        rateItem.setItemPrompt("");
        rateItem.setItemPromptColor("");
        rateItem.setItemPromptDrawable(R.drawable.setting_rate);
        // 版本号
        versionItem.setItemPrompt("" + AndroidUtils.getVersionName(context));
        String cache = DirUtils.getCacheSize(context);
        cacheItem.setItemPrompt(cache);
        // 如果未登录，隐藏退出登录按钮
        if (isLoggedIn()) {
            logoutButton.setVisibility(View.VISIBLE);
        } else {
            logoutButton.setVisibility(View.GONE);
        }
        webUrlContainer.setVisibility(View.GONE);
        testServerContainer.setVisibility(View.GONE);
    }

    public void clearAppData() {
        try {
            // deleteDatabase does not throw when a database is missing; the catch prints any
            // exception and lets the rest of clearing go on.
            deleteDatabase("");
            deleteDatabase("");
            deleteDatabase("");
            deleteDatabase("webviewCookiesChromium.db");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK for request code 4097 shows the logout button again; any other result
        // leaves it as it is.
        if (requestCode == 4097) {
            if (resultCode == RESULT_OK) {
                logoutButton.setVisibility(View.VISIBLE);
            }
        }
    }
}
