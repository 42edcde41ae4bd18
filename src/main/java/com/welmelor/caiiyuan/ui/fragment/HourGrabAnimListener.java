/*
 * Hides and reshows HourGrabFragment's shareView with fades as its pager moves. Selecting page 1
 * runs a 500 ms fade from alpha 1.0 to 0.3 and hides the view at the end. Selecting page 2 runs
 * the reverse fade and then shows the view. Other pages trigger nothing.
 */
package com.welmelor.caiiyuan.ui.fragment;

import android.view.View;
import android.view.animation.Animation;

import com.galvolin.core.utils.ViewAnimUtils;
import com.welmelor.caiiyuan.ui.product.IndexCallback;

class HourGrabAnimListener implements IndexCallback {

    final HourGrabFragment fragment;

    HourGrabAnimListener(HourGrabFragment hourGrabFragment) {
        fragment = hourGrabFragment;
    }

    @Override
    public void onPageSelected(int position) {
        if (position == 1) {
            Animation animation = ViewAnimUtils.fadeAnimation(1.0f, 0.3f, 500);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The visibility change waits for onAnimationEnd, so the 500 ms fade is seen
                    // before the view leaves the layout.
                    fragment.shareView.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            fragment.shareView.startAnimation(animation);
        } else if (position == 2) {
            Animation animation = ViewAnimUtils.fadeAnimation(0.3f, 1.0f, 500);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Brings back the view that the page-1 branch hid.
                    fragment.shareView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            fragment.shareView.startAnimation(animation);
        }
    }
}
