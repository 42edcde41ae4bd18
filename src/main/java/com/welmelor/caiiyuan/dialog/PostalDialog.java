/*
 * Centered dialog built from the postal_dialog layout; its only behaviour is closing when ivClose
 * is tapped. The constructor sets the window's gravity and width after the base class has set up
 * the dialog.
 */
package com.welmelor.caiiyuan.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.galvolin.core.dialog.BaseDialog;
import com.galvolin.core.utils.AppUtils;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.welmelor.caiiyuan.R;

public class PostalDialog extends BaseDialog{

    public PostalDialog(Context context) {
        super(context);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        // Converts 300dp to pixels for the screen density, for example 600px at a 2.0 scale, so
        // the dialog keeps the same physical width on every screen.
        layoutParams.width = AppUtils.dip2px(this.context, 300.0F);
        window.setAttributes(layoutParams);
    }

    @Override
    public int getLayoutId() {
        return R.layout.postal_dialog;
    }

    @Override
    public void initViews() {
    }

    @OnClick(R.id.ivClose)
    private void onCloseClick(View view){
        dismiss();
    }
}
