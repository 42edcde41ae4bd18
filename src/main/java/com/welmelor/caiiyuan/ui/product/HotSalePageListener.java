/*
 * Uses load start and end signals to step the hot-sale pager back or forward one page, keeping the
 * activity's current index and pager in sync.
 */
package com.welmelor.caiiyuan.ui.product;

import com.welmelor.caiiyuan.ui.fragment.LoadStateListener;

class HotSalePageListener implements LoadStateListener {

    final HotSaleProductActivity activity;

    HotSalePageListener(HotSaleProductActivity hotSaleProductActivity) {
        this.activity = hotSaleProductActivity;
    }

    // 翻到上一页
    @Override
    public void onLoadStart() {
        if (activity.currentIndex != 0) {
            activity.currentIndex--;
            activity.viewPager.setCurrentItem(activity.currentIndex);
        }
    }

    // 翻到下一页
    @Override
    public void onLoadEnd() {
        // The bounds keep the index in range: with 3 products, index 2 cannot advance and index 0
        // cannot go back.
        if (activity.currentIndex < activity.products.size() - 1) {
            activity.currentIndex++;
            activity.viewPager.setCurrentItem(activity.currentIndex);
        }
    }

}
