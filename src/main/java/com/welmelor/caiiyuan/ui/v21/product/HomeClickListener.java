/*
 * Handles the home entry of the product page's more popup: it closes the popup, brings
 * MainActivity to the front and finishes the product page.
 */
package com.welmelor.caiiyuan.ui.v21.product;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.welmelor.caiiyuan.ui.home.MainActivity;

/**
 * 更多弹窗的"首页": back to the main screen.
 */
class HomeClickListener implements View.OnClickListener {
    final ProductDetailV21Activity activity;
    final PopupWindow popupWindow;

    HomeClickListener(ProductDetailV21Activity activity, PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        // The popup is dismissed first so its window does not stay attached to the finishing
        // activity.
        popupWindow.dismiss();
        Intent intent = new Intent(activity, MainActivity.class);
        // CLEAR_TOP removes the screens stacked above an existing MainActivity, and SINGLE_TOP
        // reuses that instance instead of creating a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
