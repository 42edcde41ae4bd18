package com.welmelor.caiiyuan.ui.group;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touching the Enjoy bubble closes it for good: it is not shown again.
 */
class EnjoyPopupTouchListener implements View.OnTouchListener {
    final GroupDetailActivity activity;

    EnjoyPopupTouchListener(GroupDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (null != activity.enjoyPopup && activity.enjoyPopup.isShowing()) {
            activity.enjoyPopup.dismiss();
            activity.preferences.setBoolean("new_enjoy", true);
        }
        return true;
    }
}
