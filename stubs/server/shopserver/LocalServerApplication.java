/*
 * The app's own WelmeLorApplication, run against the replacement shop server: before the app
 * starts, the server's address goes into the app's developer setting "test_url_key" (so
 * ApiConfig.BASE_URL points at it) and the server's state is reset. Process-wide singletons that
 * a device would lose between runs are cleared first, since all tests share one JVM.
 */
package shopserver;

import android.preference.PreferenceManager;

import com.galvolin.core.AppConstants;
import com.galvolin.core.cache.PreferenceCache;
import com.welmelor.caiiyuan.WelmeLorApplication;

import java.lang.reflect.Field;

public class LocalServerApplication extends WelmeLorApplication {

    @Override
    public void onCreate() {
        clearStatic(PreferenceCache.class, "prefs");
        clearStatic(de.greenrobot.event.EventBus.class, "defaultInstance");
        ShopServer server = ShopServer.get();
        server.reset();
        PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putString(AppConstants.TEST_URL_KEY, server.url()).commit();
        super.onCreate();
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
}
