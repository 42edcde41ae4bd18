/*
 * Starts the second fly stage on the same view when the first stage's animation ends. It scales
 * the view from 1.5 to 0 about its center, translates it by the target offset, and fades it from
 * opaque to transparent. The owner, the target window position captured at flight start, the
 * display metrics and the view are fixed at construction. A FlyCleanupListener built from this
 * instance is attached to the second stage.
 */
package com.welmelor.caiiyuan.widget;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

class FlyEndListener implements Animation.AnimationListener {

    final CartFlyAnimator owner;
    final int[] endPosition;
    final DisplayMetrics metrics;
    final View flyView;

    FlyEndListener(CartFlyAnimator owner, int[] endPosition,
            DisplayMetrics metrics, View flyView) {
        this.owner = owner;
        this.endPosition = endPosition;
        this.metrics = metrics;
        this.flyView = flyView;
    }

    // Second stage: shrink and fade out while moving towards the target view
    public void onAnimationEnd(Animation animation) {
        ScaleAnimation scale = new ScaleAnimation(1.5f, 0, 1.5f, 0,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        scale.setDuration(700L);

        // Offset from screen center to the target; e.g. target (1000, 100) on 1080x1920 gives dx =
        // 1000 - 540 = 460 and dy = 100 - 960 = -860.
        TranslateAnimation translate = new TranslateAnimation(0,
                endPosition[0] - metrics.widthPixels / 2, 0, endPosition[1]
                        - metrics.heightPixels / 2);
        translate.setDuration(700L);

        AlphaAnimation alpha = new AlphaAnimation(1, 0);
        alpha.setDuration(700L);

        AnimationSet set = new AnimationSet(true);
        set.setFillAfter(true);
        // An AnimationSet duration is pushed down to its children, so all three run for 1000 ms
        // rather than the 700 ms set on each.
        set.setDuration(1000L);
        set.addAnimation(scale);
        set.addAnimation(translate);
        set.addAnimation(alpha);
        set.setAnimationListener(new FlyCleanupListener(this));

        flyView.startAnimation(set);
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
    }

}
