package com.galvolin.core.widget.slidelist;

import android.content.Context;

/**
 * 侧滑条目 whose action button text can be set and whose sliding can be turned off.
 */
public class StaredSlideView extends SlideView {

    public StaredSlideView(Context context) {
        super(context);
    }

    public void setText(String text) {
        holderView.setText(text);
    }

    /** False keeps the row closed: it no longer slides. */
    public void setCanShrink(boolean canShrink) {
        canSlide = canShrink;
        if (!canShrink) {
            reset();
        }
    }
}
