/*
 * Routes toolbar clicks by view id: the left area calls goBack and the right area calls onPreInit
 * on the given activity. Clicks from any other view do nothing.
 */
package com.galvolin.core.ui;

import android.view.View;

import com.galvolin.core.R;

class ToolbarClickListener implements View.OnClickListener {
    final BaseActivity activity;


    ToolbarClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.left_lay) {
            activity.goBack();

        } else if (i == R.id.right_lay) {
            activity.onPreInit();

        }
    }
}
