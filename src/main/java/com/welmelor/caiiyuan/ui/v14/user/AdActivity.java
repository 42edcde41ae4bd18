/*
 * Shows a full-screen launch ad from the ActiveBean passed as "adBean", then moves on to the guide
 * or the main screen. initView loads the ad image and sends a first message to the handler.
 * Tapping the image opens the ad target with request code 1, and onActivityResult carries on when
 * that screen returns. Tapping the text skips ahead at once. enterNextScreen picks the guide when
 * the saved version code differs from the installed one, and finishes this activity either way.
 */
package com.welmelor.caiiyuan.ui.v14.user;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.bean.ActiveBean;
import com.welmelor.caiiyuan.common.ActivityNavigator;
import com.welmelor.caiiyuan.ui.WelmeLorActivity;
import com.welmelor.caiiyuan.ui.home.MainActivity;
import com.welmelor.caiiyuan.ui.setting.GuideActivity;

/**
 * 广告页
 */
public class AdActivity extends WelmeLorActivity {
    /**
     * Code of the message sent to the handler as soon as the ad is shown.
     */
    private static final int AD_MSG_WHAT = 17;

    @ViewInject(R.id.ad_img)
    private ImageView adImage;

    @ViewInject(R.id.ad_txt)
    TextView adText;
    private ActiveBean activeBean = null;

    int secondsLeft = 3;
    Handler handler = new AdHandler(this);

    @Override
    protected int getLayoutId() {
        return R.layout.ad_layout;
    }

    @Override
    protected void initView() {
        // 全屏显示
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams
                .FLAG_FULLSCREEN);
        // The caller must pass the ad under "adBean"; both the image URL and openAd read from it.
        activeBean = (ActiveBean) getIntent().getSerializableExtra("adBean");
        com.galvolin.core.utils.ImageLoaderUtils.display(context, ActivityNavigator.buildImageUrl(this, activeBean.getImgUrl()), adImage);
        handler.sendEmptyMessage(AD_MSG_WHAT);
    }

    @OnClick({R.id.ad_img, R.id.ad_txt})
    private void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ad_img:
                openAd();
                break;
            case R.id.ad_txt:
                enterNextScreen();
                break;
        }

    }

    /**
     * 跳转广告对应的界面
     */
    private void openAd() {
        // Type 1 opens a web page with the ad parameters appended to its URL. Type 2 opens a link
        // page with the bare URL. Type 3 starts a native screen whose intent action is the stored
        // page name. Any other type does nothing, so the user stays on the ad.
        switch (activeBean.getUrlType()) {
            case 1:
                ActivityNavigator.openWebPage(this, activeBean.getTitle(), activeBean.getActivityAndUrl() +
                        ActivityNavigator.buildParamString(activeBean.getParamsAnd()), 1);
                break;
            case 2:
                ActivityNavigator.openLinkPage(this, activeBean.getTitle(), activeBean.getActivityAndUrl(), 1);
                break;
            case 3:
                String pageName = activeBean.getActivityAndUrl();
                Intent intentToNative = ActivityNavigator.putParams((Intent) null, activeBean.getParamsAnd());
                intentToNative.setAction(pageName);
                startActivityForResult(intentToNative, 1);
                break;
        }
    }

    /**
     * An unset key reads as 0, so on a first install the stored value differs from the installed
     * version code and counts as new.
     */
    private boolean isNewVersion() {
        int cmpV = com.galvolin.core.cache.PreferenceCache.getInstance(context).getInt("version_code_key", 0);
        int nowV = com.galvolin.core.utils.AppUtils.getVersionCode(context);
        return (cmpV != nowV);
    }

    final void enterNextScreen() {
        if (isNewVersion()) {
            openGuide();
        } else {
            openMain();
        }
        // finish() comes after the next screen is started, so pressing back there does not return
        // to the ad.
        finish();
    }

    /**
     * Saving the current version right after opening the guide means the next launch with the same
     * version goes straight to the main screen.
     */
    private void openGuide() {
        Intent intent = new Intent(context, GuideActivity.class);
        startActivity(intent);
        // 将现在的App版本号存入SharePreference缓存中
        com.galvolin.core.cache.PreferenceCache.getInstance(context).setInt("version_code_key", com.galvolin
                .core.utils.AppUtils.getVersionCode(context));
    }

    private void openMain() {
        Intent intent = new Intent(context, MainActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result from the ad target, whatever its request or result code, moves on to the
        // guide or the main screen.
        enterNextScreen();
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    /** The launch ad comes before any login, as the splash does. */
    @Override
    protected boolean needLogin() {
        return false;
    }

    @Override
    public boolean showStatusBar() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing pending messages stops the handler from acting after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }
}
