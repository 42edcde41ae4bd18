package com.galvolin.core.ui;

import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;

public class EmptyViewHelper {

    /**
     * Clears the current empty view and sets the given one again.
     *
     * @param adapterView pull-to-refresh list or grid view
     * @param emptyView   empty view
     */
    public static void resetEmptyView(PullToRefreshAdapterViewBase adapterView, View emptyView) {
        adapterView.setEmptyView(null);
        adapterView.setEmptyView(emptyView);
    }

}
