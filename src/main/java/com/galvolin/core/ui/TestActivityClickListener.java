/*
 * Routes an image-select click to TestActivity by the clicked view's id. The camera button calls
 * captureImage, the album button calls pickImage, and any other id does nothing.
 */
package com.galvolin.core.ui;

import android.view.View;

import com.galvolin.core.IdRes;
import com.galvolin.core.dialog.ImageSelectListener;

class TestActivityClickListener implements ImageSelectListener {
    final TestActivity activity;

    TestActivityClickListener(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImageSelected(View view) {
        int i = view.getId();
        if (i == IdRes.btnFromCamera) {
            activity.captureImage();
        } else if (i == IdRes.btnFromAlbum) {
            activity.pickImage();
        }
    }
}
