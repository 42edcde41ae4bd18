/*
 * Stand-in for ShareSDK's WeChat (friends) platform (not available): the Platform named "Wechat".
 * Like the others it answers onCancel unless a test set the next result on ShareSDK.
 */
package cn.sharesdk.wechat.friends;

import android.content.Context;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {

    public static final String NAME = "Wechat";

    public Wechat(Context context) {
        super(context);
    }

    public static class ShareParams extends Platform.ShareParams {
    }
}
