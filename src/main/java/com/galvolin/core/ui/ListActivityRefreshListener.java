/*
 * Connects a pull-to-refresh ListView to a BaseListActivity. Pulling down calls refresh; pulling
 * up sets the activity's pageSize and refreshing fields, then calls loadPage.
 */
package com.galvolin.core.ui;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ListActivityRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    final BaseListActivity activity;

    ListActivityRefreshListener(BaseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.refresh();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The fields are written before loadPage, so that call already sees the new values.
        activity.pageSize = 12;
        activity.refreshing = false;
        activity.loadPage();
    }
}
