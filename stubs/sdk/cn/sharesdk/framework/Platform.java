/*
 * Stand-in for ShareSDK's Platform (not available): the share and sign-in services are not
 * rebuilt. share() and showUser() answer on the main thread with onCancel, unless a test has
 * set the next result with ShareSDK.setNextResult / setNextError. The last share parameters are
 * kept so a test can check what the app sent.
 */
package cn.sharesdk.framework;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class Platform {

    private static final int ACTION_USER_INFO = 1;
    private static final int ACTION_SHARE = 2;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private PlatformActionListener listener;
    private PlatformDb db = new PlatformDb(null, null, null);
    private ShareParams lastShareParams;

    /** The context is not needed: nothing is shown or stored on the device. */
    protected Platform(Context context) {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** No client app is handed off to, so the setting has no effect. */
    public void SSOSetting(boolean disabled) {
    }

    public void removeAccount(boolean removeCookie) {
        db = new PlatformDb(null, null, null);
    }

    public PlatformDb getDb() {
        return db;
    }

    public void showUser(String account) {
        answer(ACTION_USER_INFO);
    }

    public void share(ShareParams params) {
        lastShareParams = params;
        answer(ACTION_SHARE);
    }

    /** The parameters of the last share() call, or null. */
    public ShareParams getLastShareParams() {
        return lastShareParams;
    }

    /** Takes the test's hook (if any) now and answers the listener set at delivery time. */
    private void answer(final int action) {
        final ShareSDK.Result result = ShareSDK.takeNextResult();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (result != null && result.error == null) {
                    db = new PlatformDb(result.userId, result.userName, result.userIcon);
                }
                if (listener == null) {
                    return;
                }
                if (result == null) {
                    listener.onCancel(Platform.this, action);
                } else if (result.error != null) {
                    listener.onError(Platform.this, action, result.error);
                } else {
                    listener.onComplete(Platform.this, action, result.data);
                }
            }
        });
    }

    /** What the app asks a platform to share; values are kept under their setter's name. */
    public static class ShareParams {

        private final Map<String, Object> values = new HashMap<String, Object>();

        public void setTitle(String title) {
            values.put("title", title);
        }

        public void setTitleUrl(String titleUrl) {
            values.put("titleUrl", titleUrl);
        }

        public void setText(String text) {
            values.put("text", text);
        }

        public void setUrl(String url) {
            values.put("url", url);
        }

        public void setImageUrl(String imageUrl) {
            values.put("imageUrl", imageUrl);
        }

        public void setImagePath(String imagePath) {
            values.put("imagePath", imagePath);
        }

        public void setImageData(Bitmap imageData) {
            values.put("imageData", imageData);
        }

        public void setShareType(int shareType) {
            values.put("shareType", shareType);
        }

        public void setSite(String site) {
            values.put("site", site);
        }

        public void setSiteUrl(String siteUrl) {
            values.put("siteUrl", siteUrl);
        }

        /** The values set so far, keyed "title", "text", "url", "shareType", ... */
        public Map<String, Object> toMap() {
            return Collections.unmodifiableMap(values);
        }
    }
}
