/*
 * Stand-in for the JPush SDK (not available): there is no push service here, so nothing is sent
 * over the network. The alias and tags the app registers are kept in memory for tests to read;
 * the action and extra names are plain strings the app's receiver compares against.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class JPushInterface {

    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_RICHPUSH_CALLBACK = "cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK";

    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_MSG_ID = "cn.jpush.android.MSG_ID";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static final String TAG = "JPushInterface";

    private static String alias;
    private static Set<String> tags;

    public static void init(Context context) {
        Log.d(TAG, "init: no push service in this build");
    }

    public static void setDebugMode(boolean debug) {
        Log.d(TAG, "setDebugMode " + debug);
    }

    /** Replaces the alias; null clears it. The app passes no callback (null). */
    public static synchronized void setAlias(Context context, String newAlias, Object callback) {
        alias = newAlias;
        Log.d(TAG, "alias=" + alias);
    }

    /** Replaces the tags; null clears them. The app passes no callback (null). */
    public static synchronized void setTags(Context context, Set<String> newTags, Object callback) {
        tags = newTags == null ? null : Collections.unmodifiableSet(new LinkedHashSet<String>(newTags));
        Log.d(TAG, "tags=" + tags);
    }

    /** Replaces both; null clears that value. */
    public static void setAliasAndTags(Context context, String newAlias, Set<String> newTags) {
        setAlias(context, newAlias, null);
        setTags(context, newTags, null);
    }

    public static void reportNotificationOpened(Context context, String msgId) {
        Log.d(TAG, "notification opened: " + msgId);
    }

    /** The alias last registered by the app, or null. */
    public static synchronized String getAlias() {
        return alias;
    }

    /** The tags last registered by the app, or null. */
    public static synchronized Set<String> getTags() {
        return tags;
    }
}
