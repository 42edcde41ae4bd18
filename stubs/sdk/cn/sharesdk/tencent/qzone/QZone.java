/*
 * Stand-in for ShareSDK's QZone platform (not available): the Platform named "QZone".
 * Like the others it answers onCancel unless a test set the next result on ShareSDK.
 */
package cn.sharesdk.tencent.qzone;

import android.content.Context;

import cn.sharesdk.framework.Platform;

public class QZone extends Platform {

    public static final String NAME = "QZone";

    public QZone(Context context) {
        super(context);
    }

    public static class ShareParams extends Platform.ShareParams {
    }
}
