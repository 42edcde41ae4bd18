/*
 * Resizes the banner from a ValueAnimator. On each animation frame, the stored start and target
 * sizes are blended by the animated value and written into one shared LayoutParams, which is then
 * set back on the activity's bannerView.
 */
package com.welmelor.caiiyuan.ui.v21.product;

import android.view.ViewGroup;

import com.nineoldandroids.animation.ValueAnimator;

/**
 * 缩放banner: the animation runs from 0 to 1, and the banner grows from its size (width, height) to
 * the target (toWidth, toHeight) with it.
 */
class BannerZoomListener implements ValueAnimator.AnimatorUpdateListener {
    final ProductDetailV21Activity activity;
    final ViewGroup.LayoutParams params;
    final float width;
    final float toWidth;
    final float height;
    final float toHeight;

    BannerZoomListener(ProductDetailV21Activity activity, ViewGroup.LayoutParams params,
                       float width, float toWidth, float height, float toHeight) {
        this.activity = activity;
        this.params = params;
        this.width = width;
        this.toWidth = toWidth;
        this.height = height;
        this.toHeight = toHeight;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator has to produce Float values, or this cast fails.
        float fraction = (Float) animation.getAnimatedValue();
        // Linear blend cut down to int; for example, width 720 to 1080 at fraction 0.5 gives 900,
        // and at 1.0 gives exactly toWidth.
        params.width = (int) (width + (toWidth - width) * fraction);
        params.height = (int) (height + (toHeight - height) * fraction);
        // The params are set again so that the view lays itself out anew; changing the fields
        // alone would not resize it.
        activity.bannerView.setLayoutParams(params);
    }
}
