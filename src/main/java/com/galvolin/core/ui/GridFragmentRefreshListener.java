/*
 * Connects a pull-to-refresh GridView to a BaseGridFragment. Pulling down calls refresh; pulling
 * up sets the fragment's pageSize and refreshing fields, then calls loadPage.
 */
package com.galvolin.core.ui;

import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class GridFragmentRefreshListener implements PullToRefreshBase.OnRefreshListener2<GridView> {

    final BaseGridFragment fragment;

    GridFragmentRefreshListener(BaseGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
        fragment.refresh();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
        // The fields are written before loadPage, so that call already sees the new values.
        fragment.pageSize = 12;
        fragment.refreshing = false;
        fragment.loadPage();
    }
}
