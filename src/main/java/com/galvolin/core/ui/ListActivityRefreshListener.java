package com.galvolin.core.ui;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.o;

class ListActivityRefreshListener implements o<ListView> {

    final BaseListActivity activity;

    ListActivityRefreshListener(BaseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(PullToRefreshBase<ListView> refreshView) {
        activity.refresh();
    }

    @Override
    public void b(PullToRefreshBase<ListView> refreshView) {
        activity.pageSize = 12;
        activity.refreshing = false;
        activity.loadPage();
    }
}
