/*
 * Opens AddressEditActivity when clicked, started for a result with request code 1 so
 * AddressSelectActivity can react when the editor returns.
 */
package com.welmelor.caiiyuan.ui.user;

import android.content.Intent;
import android.view.View;

class AddAddressClickListener implements View.OnClickListener {
    final AddressSelectActivity activity;
    AddAddressClickListener(AddressSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity.context, AddressEditActivity.class);
        activity.startActivityForResult(i,1);
    }
}
