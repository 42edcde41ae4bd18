/*
 * Turns the grid's pull gestures into loads on the classify detail activity: pulling down reloads
 * from the start, and pulling up requests another page.
 */
package com.welmelor.caiiyuan.ui.product;

import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ClassifyDetailPullListenerAlt  implements PullToRefreshBase.OnRefreshListener2<GridView> {


    final ClassifyDetailActivity activity;

    ClassifyDetailPullListenerAlt(ClassifyDetailActivity detailActivity) {
        this.activity = detailActivity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
        activity.resetAndReload();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
        // The static page size, which every activity instance shares, is reset to 12 and the
        // refreshing flag cleared, both ahead of the requestPage call.
        ClassifyDetailActivity.pageSize = 12;
        activity.refreshing = false;
        activity.requestPage();
    }

}
