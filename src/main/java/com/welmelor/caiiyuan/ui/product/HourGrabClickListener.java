/*
 * Click action that calls the hour-grab activity's loadProducts, so a tap requests the product
 * list again.
 */
package com.welmelor.caiiyuan.ui.product;

import android.view.View;

import com.galvolin.core.widget.ClickAction;

class HourGrabClickListener implements ClickAction {

    final HourGrabActivity activity;

    HourGrabClickListener(HourGrabActivity hourGrabActivity) {
        this.activity = hourGrabActivity;
    }


    @Override
    public void onClick(View view) {
        activity.loadProducts();
    }

}
