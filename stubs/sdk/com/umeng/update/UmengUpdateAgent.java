/*
 * Stand-in for UMeng update (not available): the update service, kept in memory. It holds the
 * releases published to it (publish, as UMeng's back office would; tests play that part), and a
 * check compares the newest of them with the installed version code: it answers on the main
 * thread, to the listener set by then (if any), UpdateStatus.Yes with that release, else No;
 * with no listener set, it offers a newer release itself, in its dialog on the checking context.
 * showUpdateDialog and showUpdateNotification name the version and its notes; the SDK's download
 * and install are not rebuilt.
 */
package com.umeng.update;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class UmengUpdateAgent {

    private static final int NOTIFICATION_ID = 0x756d;

    private static final List<UpdateResponse> RELEASES = new ArrayList<UpdateResponse>();

    private static volatile UmengUpdateListener listener;

    public static void setUpdateListener(UmengUpdateListener updateListener) {
        listener = updateListener;
    }

    public static void update(Context context) {
        check(context);
    }

    public static void forceUpdate(Context context) {
        check(context);
    }

    /** Back office: publishes a release to the service. */
    public static synchronized void publish(int versionCode, String versionName, String notes, String path) {
        RELEASES.add(new UpdateResponse(versionCode, versionName, notes, path));
    }

    /** Forgets the releases and the listener, as a new service and process would. */
    public static synchronized void reset() {
        RELEASES.clear();
        listener = null;
    }

    public static void showUpdateDialog(Context context, UpdateResponse response) {
        new AlertDialog.Builder(context).setTitle(title(response)).setMessage(response.notes)
                .setPositiveButton(android.R.string.ok, null).show();
    }

    public static void showUpdateNotification(Context context, UpdateResponse response) {
        Notification notification = new Notification.Builder(context)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(title(response)).setContentText(response.notes).build();
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                .notify(NOTIFICATION_ID, notification);
    }

    private static String title(UpdateResponse response) {
        return "发现新版本 " + response.versionName;
    }

    private static synchronized UpdateResponse newest() {
        UpdateResponse newest = null;
        for (UpdateResponse release : RELEASES) {
            if (newest == null || release.versionCode > newest.versionCode) {
                newest = release;
            }
        }
        return newest;
    }

    /** Posted, so a listener set right after the check (as the app does) gets the answer. */
    private static void check(final Context context) {
        int installed;
        try {
            installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        UpdateResponse newest = newest();
        final UpdateResponse update = newest != null && newest.versionCode > installed ? newest : null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                UmengUpdateListener current = listener;
                if (current != null) {
                    current.onUpdateReturned(update != null ? UpdateStatus.Yes : UpdateStatus.No, update);
                } else if (update != null) {
                    showUpdateDialog(context, update);
                }
            }
        });
    }
}
