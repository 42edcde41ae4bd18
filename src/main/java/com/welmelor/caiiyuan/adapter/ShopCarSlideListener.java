/*
 * Tracks the last slid cart row in the adapter's mLastSlideViewWithStatusOn field. Whenever a
 * different row reports a slide action, the previously tracked row is reset.
 */
package com.welmelor.caiiyuan.adapter;

import android.view.View;

import com.galvolin.core.widget.slidelist.OnSlideListener;
import com.galvolin.core.widget.slidelist.SlideView;

/**
 * 购物车
 */
class ShopCarSlideListener implements OnSlideListener {
    final ShopCarGoodsAdapter adapter;

    ShopCarSlideListener(ShopCarGoodsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onSlide(View v, int action) {

        // An event from a different row resets the tracked row before anything else.
        if (adapter.mLastSlideViewWithStatusOn != null && adapter.mLastSlideViewWithStatusOn != v) {
            adapter.mLastSlideViewWithStatusOn.reset();
        }

        // On action 0 from another row, the tracked row is reset and v takes its place. If the old
        // row reports itself opened, the event is consumed by returning true.
        if (adapter.mLastSlideViewWithStatusOn != null && adapter.mLastSlideViewWithStatusOn != v && action == 0) {
            // cancel the event, touching another view should reset last view.
            if (adapter.mLastSlideViewWithStatusOn.isOpened()) {
                adapter.mLastSlideViewWithStatusOn.reset();
                adapter.mLastSlideViewWithStatusOn = (SlideView) v;
                return true;
            } else {
                adapter.mLastSlideViewWithStatusOn.reset();
                adapter.mLastSlideViewWithStatusOn = (SlideView) v;
            }
        }

        boolean result = false;

        switch (action) {
            // Action 2 makes v the tracked row and returns true, while other actions return false.
            // The casts require v to be a SlideView.
            case 2:
                if (adapter.mLastSlideViewWithStatusOn != null && adapter.mLastSlideViewWithStatusOn != v)
                    adapter.mLastSlideViewWithStatusOn.reset();
                adapter.mLastSlideViewWithStatusOn = (SlideView) v;
                result = true;
                break;
            default:
                break;
        }

        return result;
    }
}
