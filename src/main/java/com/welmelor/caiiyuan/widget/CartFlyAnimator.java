/*
 * Animates a copy of a drawable flying from a window position to sourceView in two stages, on a
 * transparent overlay layer. Each constructor call adds a new overlay to the activity's decor
 * view, and every flight of that instance shares it. addFlyingView places an ImageView at the
 * given position. It then scales it from 1 to 1.5 about its center while translating it toward the
 * screen center for 300 ms. FlyEndListener runs the second stage toward the position sourceView
 * had when the flight began. clearOverlay, and the busy branch of addFlyingView, empty the shared
 * overlay with removeAllViews.
 */
package com.welmelor.caiiyuan.widget;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.galvolin.core.utils.AndroidUtils;

public class CartFlyAnimator {
    private final static int flyDuration = 1000;
    private Activity activity;
    private View sourceView;
    FlyCallback callback;
    private FrameLayout overlayLayer;
    private boolean animating = false;
    int lastIndex = 0;

    public CartFlyAnimator(Activity activity, View view) {
        this.activity = activity;
        // createOverlayLayer reads activity, so this call must follow the assignment above.
        overlayLayer = createOverlayLayer();
        sourceView = view;
    }

    /**
     * The FrameLayout margins put the view's top-left corner at location within the overlay, which
     * fills the decor view, so window coordinates apply. The view is added before its params are
     * set. The 5 px padding on each side grows its wrap_content size by 10 px.
     */
    private View placeViewAt(ViewGroup parent, View view, int[] location) {
        int l = location[0];
        int t = location[1];

        parent.addView(view);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = l;
        lp.topMargin = t;

        view.setPadding(5, 5, 5, 5);

        view.setLayoutParams(lp);

        return view;
    }

    // Transparent full-screen layer on top of the window's decor view
    private FrameLayout createOverlayLayer() {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();

        FrameLayout overlayLayer = new FrameLayout(activity);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        overlayLayer.setLayoutParams(lp);
        overlayLayer.setBackgroundResource(android.R.color.transparent);
        decorView.addView(overlayLayer);

        return overlayLayer;
    }

    private void startFlyAnimation(Drawable drawable, final int[] location) {
        // Create the flyView
        final ImageView flyView = new ImageView(activity);
        flyView.setImageDrawable(drawable);

        final View newView = placeViewAt(overlayLayer, flyView, location);
        newView.setAlpha(1f);

        DisplayMetrics displayMetrics = AndroidUtils.getDisplayMetrics2(activity);

        final int[] endLocation = new int[2];
        // Read at the start of each flight, so a source view that has moved since construction is
        // still targeted correctly.
        sourceView.getLocationInWindow(endLocation);

        ScaleAnimation scale = new ScaleAnimation(1, 1.5f, 1, 1.5f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        scale.setDuration(300L);

        // Moves the view's top-left corner, not its middle, to the screen center; e.g. on
        // 1080x1920 from (100, 300): dx = 540 - 100 = 440, dy = 960 - 300 = 660, using integer
        // halves.
        TranslateAnimation translate = new TranslateAnimation(0, displayMetrics.widthPixels / 2 - location[0],
                0, displayMetrics.heightPixels / 2 - location[1]);
        translate.setDuration(300L);

        // The set has no duration of its own, so each child keeps its 300 ms; fillAfter holds the
        // final transform until the next stage replaces it.
        AnimationSet set = new AnimationSet(true);
        set.setFillAfter(true);
        set.addAnimation(scale);
        set.addAnimation(translate);
        set.setAnimationListener(new FlyEndListener(this, endLocation, displayMetrics, newView));

        newView.startAnimation(set);
    }

    public void clearOverlay() {
        // animating ends false whether or not removeAllViews throws, because the exception is only
        // logged.
        animating = true;
        try {
            overlayLayer.removeAllViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
        animating = false;
    }

    public void addFlyingView(Drawable drawable, int[] location) {
        if (!animating) {
            startFlyAnimation(drawable, location);
        } else {
            // When animating is set, views already on the overlay are removed before the new
            // flight starts, and the finally block leaves animating true even if starting throws.
            try {
                overlayLayer.removeAllViews();
                animating = false;
                startFlyAnimation(drawable, location);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                animating = true;
            }
        }
    }

    public void setCallback(FlyCallback callback) {
        this.callback = callback;
    }
}
