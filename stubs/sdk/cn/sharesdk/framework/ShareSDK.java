/*
 * Stand-in for ShareSDK (not available): hands out one Platform per name and holds the test
 * hooks. With no hook set, a platform answers onCancel, as a service that is not there would.
 */
package cn.sharesdk.framework;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class ShareSDK {

    private static final Map<String, Platform> PLATFORMS = new HashMap<String, Platform>();
    private static Context appContext;
    private static Result nextResult;

    public static synchronized void initSDK(Context context) {
        Context app = context.getApplicationContext();
        appContext = app != null ? app : context;
    }

    /** Nothing runs in the background, so there is nothing to stop. */
    public static void stopSDK(Context context) {
    }

    /** The platform of that NAME (the same object on every call), or null for an unknown name. */
    public static synchronized Platform getPlatform(String name) {
        Platform platform = PLATFORMS.get(name);
        if (platform == null) {
            if (Wechat.NAME.equals(name)) {
                platform = new Wechat(appContext);
            } else if (WechatMoments.NAME.equals(name)) {
                platform = new WechatMoments(appContext);
            } else if (QQ.NAME.equals(name)) {
                platform = new QQ(appContext);
            } else if (QZone.NAME.equals(name)) {
                platform = new QZone(appContext);
            } else if (SinaWeibo.NAME.equals(name)) {
                platform = new SinaWeibo(appContext);
            } else {
                return null;
            }
            PLATFORMS.put(name, platform);
        }
        return platform;
    }

    /**
     * Test hook: the next share() or showUser() completes with this result, and the platform's
     * PlatformDb then holds the given user values.
     */
    public static synchronized void setNextResult(HashMap<String, Object> data,
            String userId, String userName, String userIcon) {
        nextResult = new Result(data, null, userId, userName, userIcon);
    }

    /** Test hook: the next share() or showUser() fails with this error (null clears the hook). */
    public static synchronized void setNextError(Throwable error) {
        nextResult = error == null ? null : new Result(null, error, null, null, null);
    }

    static synchronized Result takeNextResult() {
        Result result = nextResult;
        nextResult = null;
        return result;
    }

    static final class Result {
        final HashMap<String, Object> data;
        final Throwable error;
        final String userId;
        final String userName;
        final String userIcon;

        Result(HashMap<String, Object> data, Throwable error,
                String userId, String userName, String userIcon) {
            this.data = data;
            this.error = error;
            this.userId = userId;
            this.userName = userName;
            this.userIcon = userIcon;
        }
    }
}
