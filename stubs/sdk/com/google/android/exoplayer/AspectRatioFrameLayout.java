/*
 * Stand-in for ExoPlayer r1's AspectRatioFrameLayout (ExoPlayer is not available): a FrameLayout
 * that narrows its width or height to the aspect ratio of the video it holds.
 */
package com.google.android.exoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class AspectRatioFrameLayout extends FrameLayout {

    /** Below this the frame is left as measured: a 1% difference does not show. */
    private static final float MAX_ASPECT_RATIO_DEFORMATION = 0.01f;

    private float videoAspectRatio;

    public AspectRatioFrameLayout(Context context) {
        super(context);
    }

    public AspectRatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** @param widthHeightRatio the video's width divided by its height; 0 keeps the measured size */
    public void setAspectRatio(float widthHeightRatio) {
        if (videoAspectRatio != widthHeightRatio) {
            videoAspectRatio = widthHeightRatio;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        if (videoAspectRatio == 0 || width == 0 || height == 0) {
            return;
        }
        float deformation = videoAspectRatio / ((float) width / height) - 1;
        if (Math.abs(deformation) <= MAX_ASPECT_RATIO_DEFORMATION) {
            return;
        }
        if (deformation > 0) {
            height = (int) (width / videoAspectRatio);
        } else {
            width = (int) (height * videoAspectRatio);
        }
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
