package com.welmelor.caiiyuan;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lidroid.xutils.HttpUtils;

import java.util.concurrent.Callable;

/** Requests run on background threads and answer on the main looper: wait for the answer. */
public final class Await {

    private Await() {
    }

    /** Until every request sent has reached its callback and the main looper is idle. */
    public static void requests() {
        until(() -> HttpUtils.pending() == 0);
    }

    public static void until(Callable<Boolean> done) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (done.call()) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out waiting for the shop server's answer");
                }
                Thread.sleep(10);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
