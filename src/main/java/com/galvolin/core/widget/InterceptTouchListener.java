package com.galvolin.core.widget;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Like PagerTouchListener, and while a finger is on the pager the given parent may not take the
 * touch away from it.
 */
class InterceptTouchListener implements View.OnTouchListener {

    final ImageCycleView<?> cycleView;
    final ViewGroup parent;

    InterceptTouchListener(ImageCycleView<?> cycleView, ViewGroup parent) {
        this.cycleView = cycleView;
        this.parent = parent;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        boolean released = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL;
        parent.requestDisallowInterceptTouchEvent(!released);
        if (released) {
            cycleView.postAutoPlay();
        } else {
            cycleView.cancelAutoPlay();
        }
        return false;
    }
}
