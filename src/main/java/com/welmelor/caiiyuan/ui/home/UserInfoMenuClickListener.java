/*
 * Routes taps on the user-info menu list by row position. Rows 0 to 4 need a logged-in user.
 * Without one, LoginActivity is started through the activity's parent with request code 4097, so
 * the result goes to the parent rather than to UserInfoActivity. With a login, each row opens its
 * own screen on the activity. Row 5 clears the cache with no login check, and the switch has no
 * default, so other positions do nothing.
 */
package com.welmelor.caiiyuan.ui.home;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.welmelor.caiiyuan.ui.user.LoginActivity;

class UserInfoMenuClickListener implements AdapterView.OnItemClickListener {
    final UserInfoActivity activity;

    UserInfoMenuClickListener(UserInfoActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch(position) {
            case 0: {
                if(!this.activity.isLoggedIn()) {
                    Intent intent = new Intent(this.activity, LoginActivity.class);
                    // getParent() is non-null only when this activity is embedded in another, and
                    // every login redirect in this switch relies on that.
                    this.activity.getParent().startActivityForResult(intent, 4097);
                }
                else if(this.activity.userCenter != null && this.activity.userCenter.getIsClick() == 1) {
                    this.activity.showToast("敬请期待");
                }
                else {
                    this.activity.openRechargeGift();
                }

                return;
            }
            case 1: {
                if(!this.activity.isLoggedIn()) {
                    Intent intent = new Intent(this.activity, LoginActivity.class);
                    this.activity.getParent().startActivityForResult(intent, 4097);
                }
                else {
                    this.activity.openOrder();
                }

                return;
            }
            case 2: {
                if(!this.activity.isLoggedIn()) {
                    Intent intent = new Intent(this.activity, LoginActivity.class);
                    this.activity.getParent().startActivityForResult(intent, 4097);
                }
                else {
                    this.activity.openUserTicket();
                    return;
                }

                break;
            }
            case 3: {
                if(!this.activity.isLoggedIn()) {
                    Intent intent = new Intent(this.activity, LoginActivity.class);
                    this.activity.getParent().startActivityForResult(intent, 4097);
                }
                else {
                    this.activity.openAddressSelect();
                    return;
                }

                break;
            }
            case 4: {
                if(!this.activity.isLoggedIn()) {
                    Intent intent = new Intent(this.activity, LoginActivity.class);
                    this.activity.getParent().startActivityForResult(intent, 4097);
                }
                else {
                    this.activity.openCollect();
                    return;
                }

                break;
            }
            case 5: {
                // Guests can use this row too.
                this.activity.clearCache();
                return;
            }
        }
    }
}
