/*
 * Forwards clicks on the footer's add button to UserTicketActivity.submitCode, which sends the
 * typed promo code.
 */
package com.welmelor.caiiyuan.ui.user;

import android.view.View;

class UserTicketClickListener implements View.OnClickListener {
    final UserTicketActivity activity;

    UserTicketClickListener(UserTicketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitCode();
    }
}
