package com.galvolin.core.widget;

import android.view.MotionEvent;
import android.view.View;

/**
 * Holds the auto play while a finger is on the pager and starts it again when it is lifted.
 */
class PagerTouchListener implements View.OnTouchListener {

    final ImageCycleView<?> cycleView;

    PagerTouchListener(ImageCycleView<?> cycleView) {
        this.cycleView = cycleView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            cycleView.postAutoPlay();
        } else {
            cycleView.cancelAutoPlay();
        }
        return false;
    }
}
