package com.welmelor.caiiyuan.ui.group;

import android.view.MotionEvent;
import android.view.View;

/**
 * While the info page is dragged, the header fades in with the scroll. The touch is left to the
 * scroll view.
 */
class InfoScrollTouchListener implements View.OnTouchListener {
    final GroupDetailActivity activity;

    InfoScrollTouchListener(GroupDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                activity.updateTitleAlpha();
                break;
            default:
                break;
        }
        return false;
    }
}
