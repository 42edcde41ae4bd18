/*
 * Ends the splash. When the fade-in finishes it opens the guide if isFirstLaunch is true, or the
 * main screen otherwise, then finishes WelcomeActivity so that back does not return to the splash.
 */
package com.welmelor.caiiyuan.ui.setting;

import android.view.animation.Animation;

class SplashAnimationListener implements Animation.AnimationListener {

    final WelcomeActivity activity;

    SplashAnimationListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }


    @Override
    public void onAnimationEnd(Animation animation) {
        if (activity.isFirstLaunch()) {
            activity.goToGuide();
        } else {
            activity.goToMain();
        }
        activity.finish();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
