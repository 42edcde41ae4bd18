/*
 * Stand-in for UMeng update (not available): there is no update service, so a check answers on
 * the main thread with UpdateStatus.No and no response, to the listener set by then (if any).
 */
package com.umeng.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class UmengUpdateAgent {

    private static final String TAG = "UmengUpdateAgent";

    private static volatile UmengUpdateListener listener;

    public static void setUpdateListener(UmengUpdateListener updateListener) {
        listener = updateListener;
    }

    public static void update(Context context) {
        answerNoUpdate();
    }

    public static void forceUpdate(Context context) {
        answerNoUpdate();
    }

    /** Never reached with an update here; only logs. */
    public static void showUpdateDialog(Context context, UpdateResponse response) {
        Log.i(TAG, "no update to show: " + response);
    }

    /** Never reached with an update here; only logs. */
    public static void showUpdateNotification(Context context, UpdateResponse response) {
        Log.i(TAG, "no update to show: " + response);
    }

    /** Posted, so a listener set right after the check (as the app does) gets the answer. */
    private static void answerNoUpdate() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                UmengUpdateListener current = listener;
                if (current != null) {
                    current.onUpdateReturned(UpdateStatus.No, null);
                }
            }
        });
    }
}
