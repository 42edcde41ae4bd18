package com.welmelor.caiiyuan.widget;

import android.view.animation.Animation;

/**
 * Listens to the fourth ring of the loading view; the ring keeps its end state (fill after), so
 * nothing is restarted.
 */
class FourthRingAnimationListener implements Animation.AnimationListener {

    final WelmeLorRLFView view;

    FourthRingAnimationListener(WelmeLorRLFView view) {
        this.view = view;
    }

    public void onAnimationEnd(Animation animation) {
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
    }

}
