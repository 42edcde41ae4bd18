/*
 * Runs when the fly animation ends. Through the FlyEndListener it wraps, it reaches both the flown
 * view and the CartFlyAnimator that owns it, hides the view, and reports the owner's stored index.
 */
package com.welmelor.caiiyuan.widget;

import android.view.View;
import android.view.animation.Animation;

/**
 * Ends the cart fly: hides the flown view and tells the animator's callback.
 */
class FlyCleanupListener implements Animation.AnimationListener {

    final FlyEndListener endListener;

    FlyCleanupListener(FlyEndListener endListener) {
        this.endListener = endListener;
    }

    public void onAnimationEnd(Animation animation) {
        // GONE rather than INVISIBLE also frees the view's layout space.
        endListener.flyView.setVisibility(View.GONE);
        CartFlyAnimator owner = endListener.owner;
        // The callback is optional. lastIndex is read at end time, so it is whatever index the
        // animator stored last.
        if (owner.callback != null) {
            owner.callback.onFlyEnd(owner.lastIndex);
        }
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
    }

}
