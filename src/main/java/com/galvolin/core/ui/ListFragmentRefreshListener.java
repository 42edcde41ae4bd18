package com.galvolin.core.ui;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.o;

class ListFragmentRefreshListener implements o<ListView> {

    final BaseListFragment fragment;

    ListFragmentRefreshListener(BaseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(PullToRefreshBase<ListView> refreshView) {
        fragment.refresh();
    }

    @Override
    public void b(PullToRefreshBase<ListView> refreshView) {
        BaseCollectionFragment.pageSize = 12;
        fragment.refreshing = false;
        fragment.loadPage();
    }
}
