/*
 * Stand-in for ShareSDK's Sina Weibo platform (not available): the Platform named "SinaWeibo".
 * Like the others it answers onCancel unless a test set the next result on ShareSDK.
 */
package cn.sharesdk.sina.weibo;

import android.content.Context;

import cn.sharesdk.framework.Platform;

public class SinaWeibo extends Platform {

    public static final String NAME = "SinaWeibo";

    public SinaWeibo(Context context) {
        super(context);
    }

    public static class ShareParams extends Platform.ShareParams {
    }
}
