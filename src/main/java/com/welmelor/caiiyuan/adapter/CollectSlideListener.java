package com.welmelor.caiiyuan.adapter;

import android.view.View;

import com.galvolin.core.widget.slidelist.OnSlideListener;
import com.galvolin.core.widget.slidelist.SlideView;

/**
 * the type Collect slide listener.
 * Keeps track of the last slid item of the collect list and closes it when another item slides.
 */
class CollectSlideListener implements OnSlideListener {
    final CollectAdapter collectAdapter;

    /**
     * Instantiates a new Collect slide listener.
     *
     * @param collectAdapter the collect adapter
     */
    CollectSlideListener(CollectAdapter collectAdapter) {
        this.collectAdapter = collectAdapter;
    }

    @Override
    public boolean onSlide(View view, int status) {
        // Any previously opened item other than this one is closed first, whatever the status.
        if (collectAdapter.mLastSlideViewWithStatusOn != null && collectAdapter.mLastSlideViewWithStatusOn != view) {
            collectAdapter.mLastSlideViewWithStatusOn.shrink();
        }
        // On status 0 from a different item, this view becomes the tracked one. The event is
        // consumed only if the old item was still sliding.
        if (collectAdapter.mLastSlideViewWithStatusOn != null && collectAdapter.mLastSlideViewWithStatusOn != view
                && status == 0) {
            if (collectAdapter.mLastSlideViewWithStatusOn.isSliding()) {
                collectAdapter.mLastSlideViewWithStatusOn.shrink();
                collectAdapter.mLastSlideViewWithStatusOn = ((SlideView) view);
                return true;
            } else {
                collectAdapter.mLastSlideViewWithStatusOn.shrink();
                collectAdapter.mLastSlideViewWithStatusOn = ((SlideView) view);
            }
        }
        // Status 2 always makes this view the tracked item and consumes the event. Views passed in
        // must be SlideView instances or the cast fails.
        if (status == 2) {
            if (collectAdapter.mLastSlideViewWithStatusOn != null && collectAdapter.mLastSlideViewWithStatusOn != view) {
                collectAdapter.mLastSlideViewWithStatusOn.shrink();
            }
            collectAdapter.mLastSlideViewWithStatusOn = (SlideView) view;
            return true;
        }
        return false;
    }

}
