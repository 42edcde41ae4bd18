package com.welmelor.caiiyuan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.galvolin.core.cache.PreferenceCache;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shopserver.Shop;
import shopserver.ShopServer;

/** Tests of the app's jobs: screens run on the app's own classes, against the shop server. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * Due frames and messages, and answers still on their way, reach this test, not the next one's
     * start.
     */
    @After
    public void finishBackgroundWork() {
        Await.backgroundWork();
    }

    protected WelmeLorApplication app() {
        return (WelmeLorApplication) RuntimeEnvironment.getApplication();
    }

    protected Shop shop() {
        return ShopServer.get().shop();
    }

    protected static <A extends Activity> A start(Class<A> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Starts the screen and waits for the answers to the requests it sends as it opens. */
    protected static <A extends Activity> A start(Class<A> type, Intent intent) {
        A activity = Robolectric.buildActivity(type, intent).setup().get();
        Await.requests();
        return activity;
    }

    /** The activity that the given one started last, started as the system would. */
    protected static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs a customer in as a login would leave the app: the session in the app and its settings. */
    protected Shop.User login(String phone) {
        Shop.User user = shop().userByPhone(phone);
        if (user == null) {
            user = shop().register(phone);
        }
        String key = shop().startSession(user);
        app().setUserKey(key);
        app().setCustomerId(String.valueOf(user.customerId));
        app().setCustomerName(phone);
        PreferenceCache prefs = PreferenceCache.getInstance(app());
        prefs.setString("user_key", key);
        prefs.setString("custom_id_key", String.valueOf(user.customerId));
        prefs.setString("custom_name_key", phone);
        return user;
    }
}
