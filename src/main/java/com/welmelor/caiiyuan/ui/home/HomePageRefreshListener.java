/*
 * Pull-to-refresh handler for the home page scroll view. Pulling down marks an ad load as pending
 * and requests the banners again, while pulling up does nothing.
 */
package com.welmelor.caiiyuan.ui.home;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class HomePageRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
    final HomePageActivity activity;

    HomePageRefreshListener(final HomePageActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onPullDownToRefresh(final PullToRefreshBase<ScrollView> refreshView) {
        // The pending flag is set before the banner request starts.
        activity.adLoadPending = true;
        activity.requestBanners();
    }


    @Override
    public void onPullUpToRefresh(final PullToRefreshBase<ScrollView> refreshView) {

    }
}
