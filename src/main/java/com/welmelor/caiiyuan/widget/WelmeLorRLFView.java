/*
 * Inflates a layout holding a background container and four image views, loads a background and
 * four loading drawables, and animates the images from construction. Each image runs the same
 * fade-and-grow recipe from createRingAnimation. The only difference is the start offset: 0, 150,
 * 180 and 270 ms, so the images appear one after another. Each animation gets its own listener
 * object holding this view. An IOException while loading drawables is logged; the view is still
 * added and animated.
 */
package com.welmelor.caiiyuan.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.galvolin.core.utils.DrawableLoader;
import com.welmelor.caiiyuan.R;

import java.io.IOException;

public class WelmeLorRLFView extends FrameLayout {
    private Context context;

    private View rootView;

    private View backgroundContainer;

    private ImageView imageOne;

    private ImageView imageTwo;

    private ImageView imageThree;

    private ImageView imageFour;

    public WelmeLorRLFView(Context context) {
        this(context, null);
    }

    public WelmeLorRLFView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public WelmeLorRLFView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @TargetApi(16)
    private void init() {
        context = getContext();
        // With a null parent the layout root's own layout attributes are dropped; addView below
        // gives it FrameLayout's default match-parent params.
        rootView = LayoutInflater.from(context).inflate(
                R.layout.rlf_view_layout, null);

        backgroundContainer = rootView
                .findViewById(R.id.circle_spread_bg_iamge_layout);
        imageOne = (ImageView) rootView.findViewById(R.id.circle_spread);
        imageTwo = (ImageView) rootView.findViewById(R.id.circle_spread_2);
        imageThree = (ImageView) rootView.findViewById(R.id.circle_spread_3);
        imageFour = (ImageView) rootView.findViewById(R.id.circle_right_now);

        // Forces all four images visible whatever state the layout XML gives them.
        imageOne.setVisibility(View.VISIBLE);
        imageTwo.setVisibility(View.VISIBLE);
        imageThree.setVisibility(View.VISIBLE);
        imageFour.setVisibility(View.VISIBLE);

        // One IOException skips every load after it in this block, leaving those views with
        // whatever the layout XML set.
        try {
            // setBackground exists only from API 16; older versions take the setBackgroundDrawable
            // path, and @TargetApi(16) on init covers the newer call.
            if (Build.VERSION.SDK_INT >= 16) {
                backgroundContainer.setBackground(DrawableLoader.getDrawable(
                        context, R.drawable.bg_get_visible));
            } else {
                backgroundContainer.setBackgroundDrawable(DrawableLoader
                        .getDrawable(context, R.drawable.bg_get_visible));
            }

            imageOne.setImageDrawable(DrawableLoader.getDrawable(context,
                    R.drawable.ic_loading_1));
            imageTwo.setImageDrawable(DrawableLoader.getDrawable(context,
                    R.drawable.ic_loading_2));
            imageThree.setImageDrawable(DrawableLoader.getDrawable(context,
                    R.drawable.ic_loading_3));
            imageFour.setImageDrawable(DrawableLoader.getDrawable(context,
                    R.drawable.ic_loading_4));
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Added before the animations start, so the images are already in the hierarchy when they
        // first draw.
        this.addView(rootView);

        startFirstAnimation();
        startSecondAnimation();
        startThirdAnimation();
        startFourthAnimation();
    }

    private void startFirstAnimation() {
        Animation ringAnimation = createRingAnimation();
        imageOne.startAnimation(ringAnimation);

        // Attached just after startAnimation, which still comes before the first frame, because
        // the animation only begins when the view next draws on this thread.
        ringAnimation
                .setAnimationListener(new FirstRingAnimationListener(
                        this));
    }

    private void startSecondAnimation() {
        Animation ringAnimation = createRingAnimation();
        // Starts 150 ms after the first image's animation, so the images grow one after another
        // rather than together.
        ringAnimation.setStartOffset(150L);
        imageTwo.startAnimation(ringAnimation);

        ringAnimation
                .setAnimationListener(new SecondRingAnimationListener(
                        this));
    }

    private void startThirdAnimation() {
        Animation ringAnimation = createRingAnimation();
        ringAnimation.setStartOffset(180L);
        imageThree.startAnimation(ringAnimation);

        ringAnimation
                .setAnimationListener(new ThirdRingAnimationListener(
                        this));
    }

    private void startFourthAnimation() {
        Animation ringAnimation = createRingAnimation();
        ringAnimation.setStartOffset(270L);
        imageFour.startAnimation(ringAnimation);

        ringAnimation
                .setAnimationListener(new FourthRingAnimationListener(
                        this));
    }

    // Fade in while scaling up slightly past full size around the center
    private Animation createRingAnimation() {
        AnimationSet set = new AnimationSet(true);
        set.setDuration(700);
        set.setFillAfter(true);
        // The set was built with shareInterpolator true, so this accelerate-decelerate curve
        // drives both children.
        set.setInterpolator(new AccelerateDecelerateInterpolator());

        AlphaAnimation alpha = new AlphaAnimation(0.3f, 1);
        // Only the fade is delayed by 300 ms; the scale starts with the set.
        alpha.setStartOffset(300);

        // Grows from 30% to 105% of natural size about the center, and fillAfter keeps it at 105%
        // after the end.
        ScaleAnimation scale = new ScaleAnimation(0.3f, 1.05f, 0.3f, 1.05f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        set.addAnimation(alpha);
        set.addAnimation(scale);
        return set;
    }
}
