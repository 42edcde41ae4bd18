/*
 * Connects a pull-to-refresh ListView to a BaseListFragment. Pulling down calls refresh; pulling
 * up sets the fragment's pageSize and refreshing fields, then calls loadPage.
 */
package com.galvolin.core.ui;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ListFragmentRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    final BaseListFragment fragment;

    ListFragmentRefreshListener(BaseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.refresh();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The fields are written before loadPage, so that call already sees the new values.
        fragment.pageSize = 12;
        fragment.refreshing = false;
        fragment.loadPage();
    }
}
