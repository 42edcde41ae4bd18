/*
 * Splash screen that needs no login. initData shows the logo full screen, starts a fade-in, starts
 * location, and registers push targeting. It also reports a one-time activation event. When the
 * fade ends, SplashAnimationListener uses isFirstLaunch to pick the guide or the main screen.
 * goToGuide then stores the current version code, so the guide shows again only after the version
 * code changes.
 */
package com.welmelor.caiiyuan.ui.setting;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.ImageView;

import cn.jpush.android.api.JPushInterface;

import com.galvolin.core.cache.PreferenceCache;
import com.galvolin.core.utils.AndroidUtils;
import com.galvolin.core.utils.AnimUtils;
import com.galvolin.core.utils.DrawableLoader;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.cart.EventReporter;
import com.welmelor.caiiyuan.util.LocationHelper;
import com.welmelor.caiiyuan.ui.WelmeLorActivity;
import com.welmelor.caiiyuan.ui.home.MainActivity;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

public class WelcomeActivity extends WelmeLorActivity {

    @ViewInject(R.id.activity_splash)
    private View splashView;
    @ViewInject(R.id.iv_logo)
    private ImageView logoImage;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_base_splash;
    }

    @Override
    protected void initData() {
        try {
            // If the logo fails to load, the IOException is printed and the splash goes on without
            // it.
            logoImage.setImageDrawable(DrawableLoader.loadDrawable(context,
                    R.drawable.splash_logo));
        } catch (IOException e) {
            e.printStackTrace();
        }
        // hide status bar
        int flag = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flag, flag);
        MobclickAgent.updateOnlineConfig(context);
        // fade in the splash, then continue
        startFadeIn();
        // location
        LocationHelper locationHelper = new LocationHelper(context);
        locationHelper.startLocation();
        // set alias
        if (isLoggedIn()) {
            JPushInterface.setAlias(context, getApp().getCustomerId(), null);
        } else {
            Set<String> tags = new HashSet<String>();
            tags.add("anonymous");
            JPushInterface.setTags(context, tags, null);
        }
        // active_key defaults to true, so on the first run the event is reported once and the flag
        // is set to false; later launches skip it.
        if (PreferenceCache.getInstance(this).getBoolean(
                "active_key", true)) {
            EventReporter.reportEvent(context, "2");
            PreferenceCache.getInstance(this).setBoolean(
                    "active_key", false);
        }
    }


    private void startFadeIn() {
        // Fades the splash from 0.3 to full opacity. setAnimation only schedules the animation for
        // the view's next draw, and the listener's end callback is what moves on to the next
        // screen.
        Animation an = AnimUtils.alphaAnimation(0.3f, 1.0f, 2000);
        an.setAnimationListener(new SplashAnimationListener(this));
        splashView.setAnimation(an);
    }

    @Override
    public boolean needLogin() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    final void goToGuide() {
        Intent intent = new Intent(context, GuideActivity.class);
        startActivity(intent);
        // 存储版本信息
        PreferenceCache.getInstance(context).setInt("version_code_key",
                AndroidUtils.getVersionCode(context));
    }

    final void goToMain() {
        startActivity(new Intent(context, MainActivity.class));
    }

    final boolean isFirstLaunch() {
        // When no version was ever stored, the default of 0 makes this true on a fresh install. An
        // upgrade also counts: with 5 stored and a current version code of 6, it returns true and
        // the guide is shown again.
        int lastVersion = PreferenceCache.getInstance(context).getInt(
                "version_code_key", 0);
        return lastVersion != AndroidUtils.getVersionCode(context);
    }
}
