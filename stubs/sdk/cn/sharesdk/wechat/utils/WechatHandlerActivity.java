/*
 * Stand-in for ShareSDK's WechatHandlerActivity (not available): the screen WeChat starts with a
 * message. No WeChat client is here; whoever starts it (a test, as WeChat would) passes the kind
 * of request in EXTRA_COMMAND (COMMAND_GET: WeChat asks the app for content, COMMAND_SHOW: WeChat
 * shows the app's message) and the message's extra info in EXTRA_EXT_INFO. The hook of that kind
 * runs, then the screen closes.
 */
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class WechatHandlerActivity extends Activity {

    public static final String EXTRA_COMMAND = "wechat_command";
    public static final String EXTRA_EXT_INFO = "wechat_ext_info";
    public static final int COMMAND_GET = 3;
    public static final int COMMAND_SHOW = 4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        WXMediaMessage message = new WXMediaMessage();
        if (intent.hasExtra(EXTRA_EXT_INFO)) {
            WXAppExtendObject extend = new WXAppExtendObject();
            extend.extInfo = intent.getStringExtra(EXTRA_EXT_INFO);
            message.mediaObject = extend;
        }
        int command = intent.getIntExtra(EXTRA_COMMAND, 0);
        if (command == COMMAND_GET) {
            onGetMessageFromWXReq(message);
        } else if (command == COMMAND_SHOW) {
            onShowMessageFromWXReq(message);
        }
        finish();
    }

    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }

    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }
}
