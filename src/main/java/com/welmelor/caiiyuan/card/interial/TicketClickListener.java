/*
 * Click listener for a ticket card. A click on the toggle view makes the owner's selectedIcon
 * visible. It never hides the icon, and any other view id is ignored.
 */
package com.welmelor.caiiyuan.card.interial;

import android.view.View;

import com.welmelor.caiiyuan.R;

class TicketClickListener implements View.OnClickListener {

    final UserTicketCardItemView owner;

    TicketClickListener(UserTicketCardItemView ref) {
        owner = ref;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ticket_item_toggle:
                owner.selectedIcon.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }
}
