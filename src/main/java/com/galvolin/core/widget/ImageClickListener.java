/*
 * Passes a click on a page's image to the cycle view's image loader, together with the cycle
 * view's current page index.
 */
package com.galvolin.core.widget;

import android.view.View;

/**
 * Tells the listener which page's image was clicked.
 */
class ImageClickListener implements View.OnClickListener {

    final ImageCycleView<?>.ImageCycleAdapter adapter;

    ImageClickListener(ImageCycleView<?>.ImageCycleAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The page index is read when the click happens, not when the listener was made.
        ImageCycleView<?> cycleView = adapter.cycleView;
        cycleView.imageLoader.onImageClick(cycleView.currentPage, v);
    }
}
