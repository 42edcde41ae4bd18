/*
 * Bridges the adapter's AddressRefreshListener to AddressSelectActivity, so a refresh the adapter
 * requests runs the activity's refresh method.
 */
package com.welmelor.caiiyuan.ui.user;

import com.welmelor.caiiyuan.adapter.AddressRefreshListener;

class AddressSelectRefreshListener implements AddressRefreshListener {
    final AddressSelectActivity activity;
    AddressSelectRefreshListener(AddressSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.refresh();
    }
}
