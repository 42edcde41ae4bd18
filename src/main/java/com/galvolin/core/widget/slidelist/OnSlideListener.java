package com.galvolin.core.widget.slidelist;

import android.view.View;

/**
 * Told about a touch on a row (action 0 when it starts) and when the row opens (action 2);
 * returning true consumes the touch, so it does nothing more.
 */
public interface OnSlideListener {
    boolean onSlide(View view, int action);
}
