/*
 * Second half of the grid/list flip: picks which view is visible, then rotates the container back
 * upright over 500 ms.
 */
package com.welmelor.caiiyuan.ui.product;

import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.welmelor.caiiyuan.widget.Rotate3dAnimation;

final class FlipRunnable implements Runnable {

    final ClassifyDetailActivity activity;
    private final int position;

    public FlipRunnable(ClassifyDetailActivity detailActivity, int position) {
        this.activity = detailActivity;
        this.position = position;
    }

    @Override
    public void run() {
        // The pivot is taken from the view's size at the moment the runnable runs, e.g. a 400 by
        // 300 view turns about (200, 150).
        final float centerX = activity.animatedView.getWidth() / 2.0f;
        final float centerY = activity.animatedView.getHeight() / 2.0f;
        Rotate3dAnimation rotation;

        // 切换网格与列表后，再把视图从 90 度转回正面
        if (position > -1) {
            activity.gridListView.setVisibility(View.GONE);
            activity.listView.setVisibility(View.VISIBLE);
        } else {
            activity.gridListView.setVisibility(View.VISIBLE);
            activity.listView.setVisibility(View.GONE);
        }

        rotation = new Rotate3dAnimation(90, 0, centerX, centerY, 310.0f, false);
        rotation.setDuration(500);
        rotation.setFillAfter(true);
        rotation.setInterpolator(new DecelerateInterpolator());
        activity.animatedView.startAnimation(rotation);
    }

}
