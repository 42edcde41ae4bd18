/*
 * Listens for the end of the first half of the list/grid flip and then schedules the second half
 * for the same position.
 */
package com.welmelor.caiiyuan.ui.product;

import android.view.animation.Animation;

final class FlipAnimationListener implements Animation.AnimationListener {

    final ClassifyDetailActivity activity;
    private final int position;

    FlipAnimationListener(ClassifyDetailActivity detailActivity, int position) {
        this.activity = detailActivity;
        this.position = position;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Posting to the view's queue runs the swap after the current animation callback returns
        // rather than inside it.
        activity.animatedView.post(new FlipRunnable(activity, position));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

}
