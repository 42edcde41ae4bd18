/*
 * Slide callback for address rows that tracks the last opened row in the adapter's
 * mLastSlideViewWithStatusOn field and shrinks a different row before another one takes over. The
 * return value tells the slide widget whether the event was handled here.
 */
package com.welmelor.caiiyuan.adapter;

import android.view.View;

import com.galvolin.core.widget.slidelist.OnSlideListener;
import com.galvolin.core.widget.slidelist.SlideView;

/**
 * Keeps only one address item slid open at a time.
 */
class AddressSlideListener implements OnSlideListener {

	final AddressAdapter adapter;

	AddressSlideListener(AddressAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public boolean onSlide(View v, int whichButton) {
		// A row other than v is shrunk on every callback, whatever the button code.
		if (adapter.mLastSlideViewWithStatusOn != null
				&& adapter.mLastSlideViewWithStatusOn != v) {
			adapter.mLastSlideViewWithStatusOn.shrink();
		}
		if (adapter.mLastSlideViewWithStatusOn != null
				&& adapter.mLastSlideViewWithStatusOn != v && whichButton == 0) {
			if (adapter.mLastSlideViewWithStatusOn.isExpanded()) {
				adapter.mLastSlideViewWithStatusOn.shrink();
				adapter.mLastSlideViewWithStatusOn = (SlideView) v;
				return true;
			}
			adapter.mLastSlideViewWithStatusOn.shrink();
			adapter.mLastSlideViewWithStatusOn = (SlideView) v;
		}
		// Code 2 records v as the open row and reports the event as handled.
		if (whichButton == 2) {
			if (adapter.mLastSlideViewWithStatusOn != null
					&& adapter.mLastSlideViewWithStatusOn != v) {
				adapter.mLastSlideViewWithStatusOn.shrink();
			}
			adapter.mLastSlideViewWithStatusOn = (SlideView) v;
			return true;
		}
		return false;
	}

}
