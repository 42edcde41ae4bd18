package com.galvolin.core.ui;

import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.o;

class GridActivityRefreshListener implements o<GridView> {

    final BaseGridActivity activity;

    GridActivityRefreshListener(BaseGridActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(PullToRefreshBase<GridView> refreshView) {
        activity.refresh();
    }

    @Override
    public void b(PullToRefreshBase<GridView> refreshView) {
        activity.pageSize = 12;
        activity.refreshing = false;
        activity.loadPage();
    }
}
