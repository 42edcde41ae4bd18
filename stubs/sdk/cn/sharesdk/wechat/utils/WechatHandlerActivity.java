/*
 * Stand-in for ShareSDK's WechatHandlerActivity (not available): the screen WeChat would start
 * with a message. No WeChat client is here, so nothing calls the two hooks; subclasses override
 * them.
 */
package cn.sharesdk.wechat.utils;

import android.app.Activity;

public class WechatHandlerActivity extends Activity {

    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }

    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }
}
