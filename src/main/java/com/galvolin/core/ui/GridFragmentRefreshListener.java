package com.galvolin.core.ui;

import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.o;

class GridFragmentRefreshListener implements o<GridView> {

    final BaseGridFragment fragment;

    GridFragmentRefreshListener(BaseGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(PullToRefreshBase<GridView> refreshView) {
        fragment.refresh();
    }

    @Override
    public void b(PullToRefreshBase<GridView> refreshView) {
        BaseCollectionFragment.pageSize = 12;
        fragment.refreshing = false;
        fragment.loadPage();
    }
}
