/*
 * Connects a pull-to-refresh GridView to a BaseGridActivity. Pulling down calls refresh; pulling
 * up sets the activity's pageSize and refreshing fields, then calls loadPage.
 */
package com.galvolin.core.ui;

import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class GridActivityRefreshListener implements PullToRefreshBase.OnRefreshListener2<GridView> {

    final BaseGridActivity activity;

    GridActivityRefreshListener(BaseGridActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
        activity.refresh();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
        // The fields are written before loadPage, so that call already sees the new values.
        activity.pageSize = 12;
        activity.refreshing = false;
        activity.loadPage();
    }
}
