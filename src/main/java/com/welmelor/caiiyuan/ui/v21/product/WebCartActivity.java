/*
 * Shows the shopping cart web page and mirrors its edit state on the title bar's right button.
 * Messages from the page arrive in handleJsMessage and pass through the handler. When the page
 * sends "editBtn" or "doneBtn", the handler switches the button label. onPreInit reads that label
 * to call editCallback or doneCallback in the page. When opened with "isMainActivity", the back
 * button is hidden and a stale cart reloads on resume.
 */
package com.welmelor.caiiyuan.ui.v21.product;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.welmelor.caiiyuan.WelmeLorApplication;
import com.welmelor.caiiyuan.common.ActivityNavigator;
import com.welmelor.caiiyuan.ui.WelmeLorWebActivity;
import com.umeng.analytics.MobclickAgent;

public class WebCartActivity extends WelmeLorWebActivity {

    /**
     * The field is initialised while the activity is constructed, so the no-argument Handler binds
     * to the main looper.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String url = (String) msg.obj;

            // An "editBtn" message flips the label to done mode and "doneBtn" flips it back; any
            // other message is ignored.
            if (TextUtils.equals(url, "editBtn")) {
                rightImage.setText("完成");
            } else if (TextUtils.equals(url, "doneBtn")) {
                rightImage.setText("编辑");
            }

        }
    };

    @Override
    public boolean shouldShowBack() {
        // The back button shows unless the cart was opened with "isMainActivity" set to true.
        return !getIntent().getBooleanExtra("isMainActivity", false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An analytics event is recorded each time the activity is created.
        MobclickAgent.onEvent(context, "shoppingCartAppear");
    }

    @Override
    protected String getUrl() {
        return ActivityNavigator.getWebUrl("order@order/cart.html");
    }

    @Override
    protected void initWidgets() {
        setTitle2("购物车");
        // The page starts out of edit mode: onPreInit reads this label.
        rightImage.setText("编辑");
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (getIntent().getBooleanExtra("isMainActivity", false)) {
            if (WelmeLorApplication.getInstance(context).needRefreshCart()) {
                webView.reload();
                // The flag is cleared after reloading, so later resumes skip the reload until
                // something sets it again.
                WelmeLorApplication.getInstance(context).setNeedRefreshCart(false);
            }
        }
    }

    @Override
    protected void handleJsMessage(String message) {
        Message msg;
        // Handed to the handler rather than touching rightImage here, so the view is changed on
        // the main thread.
        msg = handler.obtainMessage();
        msg.obj = message;
        handler.sendMessage(msg);
    }


    @Override
    protected void onPreInit() {
        // While the label reads edit, editCallback is called; any other label calls doneCallback.
        if (TextUtils.equals(rightImage.getText().toString(), "编辑")) {
            webView.loadUrl("javascript:editCallback()");
        } else {
            webView.loadUrl("javascript:doneCallback()");
        }
    }
}
