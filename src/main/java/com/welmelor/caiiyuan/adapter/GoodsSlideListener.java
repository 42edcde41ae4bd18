/*
 * Slide callback for the cart list that tracks the last slid row in the adapter's
 * mLastSlideViewWithStatusOn field, which it reads and replaces on each call. A report from any
 * other row shrinks the tracked row first, and statuses 0 and 2 then make the reporting row the
 * tracked one.
 */
package com.welmelor.caiiyuan.adapter;

import android.view.View;

import com.galvolin.core.widget.slidelist.OnSlideListener;
import com.galvolin.core.widget.slidelist.SlideView;

/**
 * Keeps track of the last slid item of the cart list and closes it when another item slides.
 */
class GoodsSlideListener implements OnSlideListener {
    final GoodsAdapter goodsAdapter;

    GoodsSlideListener(GoodsAdapter goodsAdapter) {
        this.goodsAdapter = goodsAdapter;
    }

    @Override
    public boolean onSlide(View view, int status) {
        if (goodsAdapter.mLastSlideViewWithStatusOn != null && goodsAdapter.mLastSlideViewWithStatusOn != view) {
            goodsAdapter.mLastSlideViewWithStatusOn.shrink();
        }

        // Status 0 from another row moves tracking to it; the result is true only if the old row
        // was still sliding.
        if (goodsAdapter.mLastSlideViewWithStatusOn != null && goodsAdapter.mLastSlideViewWithStatusOn != view && status == 0) {
            if (goodsAdapter.mLastSlideViewWithStatusOn.isSliding()) {
                goodsAdapter.mLastSlideViewWithStatusOn.shrink();
                goodsAdapter.mLastSlideViewWithStatusOn = ((SlideView) view);
                return true;
            } else {
                goodsAdapter.mLastSlideViewWithStatusOn.shrink();
                goodsAdapter.mLastSlideViewWithStatusOn = ((SlideView) view);
            }
        }
        // Status 2 always makes this row the tracked one and returns true.
        if (status == 2) {
            if (goodsAdapter.mLastSlideViewWithStatusOn != null && goodsAdapter.mLastSlideViewWithStatusOn != view) {
                goodsAdapter.mLastSlideViewWithStatusOn.shrink();
            }
            goodsAdapter.mLastSlideViewWithStatusOn = (SlideView) view;
            return true;
        }
        // Other statuses, and status 0 from the tracked row itself, return false.
        return false;
    }
}
