/*
 * The app's own WelmeLorApplication, run against the replacement shop server: before the app
 * starts, the server's address goes into the app's developer setting "test_url_key" (so
 * ApiConfig.BASE_URL points at it) and the server's state is reset, as are the releases of the
 * UMeng update stand-in. Process-wide singletons that a device would lose between runs are
 * cleared first, since all tests share one JVM, and the one piece of the device that
 * Robolectric lacks for hosted pages is filled in.
 */
package shopserver;

import android.app.Activity;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.galvolin.core.AppConstants;
import com.galvolin.core.cache.PreferenceCache;
import com.welmelor.caiiyuan.WelmeLorApplication;

import org.robolectric.Shadows;

import java.lang.reflect.Field;

public class LocalServerApplication extends WelmeLorApplication {

    @Override
    public void onCreate() {
        clearStatic(PreferenceCache.class, "prefs");
        clearStatic(de.greenrobot.event.EventBus.class, "defaultInstance");
        com.lidroid.xutils.HttpUtils.resetPending();
        com.lidroid.xutils.HttpUtils.sHttpCache.clear();
        ShopServer server = ShopServer.get();
        server.reset();
        com.umeng.update.UmengUpdateAgent.reset();
        PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putString(AppConstants.TEST_URL_KEY, server.url()).commit();
        super.onCreate();
        allowChildActivities();
        hostChildActivities();
    }

    /**
     * Robolectric answers getParent() from its own record: give it the parent that the child
     * activity really has, before the child's onCreate runs.
     */
    private void hostChildActivities() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacksAdapter() {
            @Override
            public void onActivityPreCreated(Activity activity, Bundle state) {
                try {
                    Field parent = Activity.class.getDeclaredField("mParent");
                    parent.setAccessible(true);
                    if (parent.get(activity) != null) {
                        Shadows.shadowOf(activity).setParent((Activity) parent.get(activity));
                    }
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        });
    }

    /**
     * The main screen hosts its tab pages as child activities (LocalActivityManager). Launching one
     * asks the package manager about SDK sandbox pages, which Robolectric's package manager cannot
     * answer; that check is a platform feature flag, turned off here.
     */
    private static void allowChildActivities() {
        try {
            Class<?> flags = Class.forName("com.android.sdksandbox.flags.Flags");
            Class<?> fake = Class.forName("com.android.sdksandbox.flags.FakeFeatureFlagsImpl");
            Object values = fake.getConstructor().newInstance();
            fake.getMethod("setFlag", String.class, boolean.class).invoke(values,
                    flags.getField("FLAG_SANDBOX_ACTIVITY_SDK_BASED_CONTEXT").get(null), false);
            Field field = flags.getDeclaredField("FEATURE_FLAGS");
            field.setAccessible(true);
            field.set(null, values);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void clearStatic(Class<?> type, String name) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Empty lifecycle callbacks, to override the one that is needed. */
    private static class ActivityLifecycleCallbacksAdapter implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle state) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle state) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
