/*
 * Stand-in for ShareSDK's WeChat Moments platform (not available): the Platform named "WechatMoments".
 * Like the others it answers onCancel unless a test set the next result on ShareSDK.
 */
package cn.sharesdk.wechat.moments;

import android.content.Context;

import cn.sharesdk.framework.Platform;

public class WechatMoments extends Platform {

    public static final String NAME = "WechatMoments";

    public WechatMoments(Context context) {
        super(context);
    }

    public static class ShareParams extends Platform.ShareParams {
    }
}
