/*
 * Click handler that makes the given collection activity retry its load, whichever view was
 * clicked.
 */
package com.galvolin.core.ui;

import android.view.View;

class CollectionActivityClickListener implements View.OnClickListener {
    final BaseCollectionActivity activity;


    CollectionActivityClickListener(BaseCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.retryLoad();
    }
}
