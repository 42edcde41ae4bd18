/*
 * Click handler that refreshes the given collection fragment, whichever view was clicked.
 */
package com.galvolin.core.ui;

import android.view.View;

class CollectionFragmentClickListener implements View.OnClickListener {
    final BaseCollectionFragment fragment;


    CollectionFragmentClickListener(BaseCollectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.refresh();
    }
}
