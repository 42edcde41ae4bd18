/*
 * Uses countdown start and end signals to step the hour-grab pager back or forward one page,
 * keeping the activity's current index and pager in sync.
 */
package com.welmelor.caiiyuan.ui.product;

import com.welmelor.caiiyuan.ui.fragment.CountdownListener;

class HourGrabPageListener implements CountdownListener {

    final HourGrabActivity activity;

    HourGrabPageListener(HourGrabActivity hourGrabActivity) {
        this.activity = hourGrabActivity;
    }

    // 翻到上一页
    @Override
    public void onCountdownStart() {
        if (activity.currentIndex != 0) {
            activity.currentIndex--;
            activity.viewPager.setCurrentItem(activity.currentIndex);
        }
    }

    // 翻到下一页
    @Override
    public void onCountdownEnd() {
        // The bounds keep the index in range: with 4 products, index 3 cannot advance and index 0
        // cannot go back.
        if (activity.currentIndex < activity.products.size() - 1) {
            activity.currentIndex++;
            activity.viewPager.setCurrentItem(activity.currentIndex);
        }
    }

}
