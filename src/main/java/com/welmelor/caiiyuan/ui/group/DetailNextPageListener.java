package com.welmelor.caiiyuan.ui.group;

import android.view.View;

import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.widget.DragLayout;

/**
 * Dragging to the second page (the description) makes the header opaque and dark and shows the
 * back-to-top button.
 */
class DetailNextPageListener implements DragLayout.CurrentPageListener {
    final GroupDetailActivity activity;

    DetailNextPageListener(GroupDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void nextPage() {
        activity.expandedMenu.toSecondPage();
        activity.titleLayout.setAlpha(1);
        activity.toTopButton.setVisibility(View.VISIBLE);
        activity.shareButton.setImageResource(R.drawable.xq_fx);
        activity.backButton.setImageResource(R.drawable.icon_top_back);
        activity.headerDivider.setVisibility(View.VISIBLE);
    }
}
