package com.welmelor.caiiyuan;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lidroid.xutils.HttpUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;

/** Requests run on background threads and answer on the main looper: wait for the answer. */
public final class Await {

    private Await() {
    }

    /** Until every request sent has reached its callback and the main looper is idle. */
    public static void requests() {
        until(() -> HttpUtils.pending() == 0);
    }

    /**
     * Until the requests and the image loads that a test started have answered, so that none of
     * them posts to the main looper while the next test starts.
     */
    public static void backgroundWork() {
        until(() -> HttpUtils.pending() == 0 && imagesLoaded());
    }

    /** Whether the image loader's thread pools have no task running or waiting. */
    private static boolean imagesLoaded() throws ReflectiveOperationException {
        Field engineField = ImageLoader.class.getDeclaredField("engine");
        engineField.setAccessible(true);
        Object engine = engineField.get(ImageLoader.getInstance());
        if (engine == null) {
            return true;
        }
        for (String name : new String[] {"taskDistributor", "taskExecutor", "taskExecutorForCachedImages"}) {
            Field field = engine.getClass().getDeclaredField(name);
            field.setAccessible(true);
            Object executor = field.get(engine);
            if (executor instanceof ThreadPoolExecutor) {
                ThreadPoolExecutor pool = (ThreadPoolExecutor) executor;
                if (pool.getActiveCount() > 0 || !pool.getQueue().isEmpty()) {
                    return false;
                }
            }
        }
        return true;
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
