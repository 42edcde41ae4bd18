/*
 * Stand-in for ShareSDK's QQ platform (not available): the Platform named "QQ".
 * Like the others it answers onCancel unless a test set the next result on ShareSDK.
 */
package cn.sharesdk.tencent.qq;

import android.content.Context;

import cn.sharesdk.framework.Platform;

public class QQ extends Platform {

    public static final String NAME = "QQ";

    public QQ(Context context) {
        super(context);
    }

    public static class ShareParams extends Platform.ShareParams {
    }
}
