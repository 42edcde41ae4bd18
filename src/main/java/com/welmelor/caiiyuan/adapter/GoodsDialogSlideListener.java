/*
 * Slide callback for the cart dialog list that tracks the last slid row in the adapter's
 * mLastSlideViewWithStatusOn field, which it reads and replaces on each call. Whenever a row other
 * than the tracked one reports, the tracked row is shrunk first; statuses 0 and 2 then move
 * tracking to the reporting row.
 */
package com.welmelor.caiiyuan.adapter;

import android.view.View;

import com.galvolin.core.widget.slidelist.OnSlideListener;
import com.galvolin.core.widget.slidelist.SlideView;

/**
 * Keeps track of the last slid item of the cart dialog list and closes it when another item slides.
 */
class GoodsDialogSlideListener implements OnSlideListener {
    final GoodsDialogAdapter goodsDialogAdapter;

    /**
     * @param adapter the adapter
     */
    GoodsDialogSlideListener(GoodsDialogAdapter adapter) {
        goodsDialogAdapter = adapter;
    }

    @Override
    public boolean onSlide(View view, int status) {
        if (goodsDialogAdapter.mLastSlideViewWithStatusOn != null && goodsDialogAdapter.mLastSlideViewWithStatusOn != view) {
            goodsDialogAdapter.mLastSlideViewWithStatusOn.shrink();
        }

        // Status 0 from another row makes it the tracked row; true is returned only if the old row
        // was still sliding.
        if (goodsDialogAdapter.mLastSlideViewWithStatusOn != null && goodsDialogAdapter.mLastSlideViewWithStatusOn != view
                && status == 0) {
            if (goodsDialogAdapter.mLastSlideViewWithStatusOn.isSliding()) {
                goodsDialogAdapter.mLastSlideViewWithStatusOn.shrink();
                goodsDialogAdapter.mLastSlideViewWithStatusOn = ((SlideView) view);
                return true;
            } else {
                goodsDialogAdapter.mLastSlideViewWithStatusOn.shrink();
                goodsDialogAdapter.mLastSlideViewWithStatusOn = ((SlideView) view);
            }
        }
        // Status 2 makes this row the tracked one in every case and returns true.
        if (status == 2) {
            if (goodsDialogAdapter.mLastSlideViewWithStatusOn != null && goodsDialogAdapter.mLastSlideViewWithStatusOn != view) {
                goodsDialogAdapter.mLastSlideViewWithStatusOn.shrink();
            }
            goodsDialogAdapter.mLastSlideViewWithStatusOn = (SlideView) view;
            return true;
        }
        // Other statuses, and status 0 from the tracked row itself, return false.
        return false;
    }
}
