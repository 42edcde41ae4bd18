/*
 * Keeps process-wide state: a stack of live activities, the signed-in customer's fields, a
 * location pair, a cart flag and a static test address. onCreate reads the test address in every
 * process. It calls super.onCreate, sets instance, starts image loading and starts logcat capture
 * only when the process name equals AppConstants.APP_PACKAGE. pushActivity and removeActivity
 * maintain the stack that getTopActivity, finishAllActivities and finishActivitiesExceptMain read,
 * and finishAllActivities leaves it null until the next push.
 */
package com.galvolin.core;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.galvolin.core.cache.PreferenceCache;
import com.galvolin.core.utils.ImageLoaderUtils;
import com.galvolin.core.utils.LogUtil;
import com.galvolin.core.utils.LogcatManager;

import java.util.Stack;

/**
 * Application subclass that keeps a stack of open activities and holds the location and the
 * signed-in customer's id, key and name that callers set.
 */
public class CoreApplication extends Application {

    /**
     * Static, so it is readable without a context; it is null when the preference holds no value
     * under TEST_URL_KEY.
     */
    public static String testUrl=null;
    private com.squareup.leakcanary.watcher.RefWatcher refWatcher;
    /**
     * Set only in the main process's onCreate, so getInstance returns null in any other process.
     */
    private CoreApplication instance;
    private Stack<Activity> activityStack = new Stack<>();
    private String userKey;
    private String customerId;
    private String customerName;
    private double longitude;
    private double latitude;
    /** Set when a page changed the cart, so the web cart reloads when it is shown again. */
    private boolean needRefreshCart;

    public static com.squareup.leakcanary.watcher.RefWatcher getRefWatcher(Context context) {
        CoreApplication application = (CoreApplication) context.getApplicationContext();
        return application.refWatcher;
    }

    /**
     * Casts the application context, so the app must be declared as this class; the result is the
     * instance field, not the cast object.
     */
    public static CoreApplication getInstance(Context context) {
        CoreApplication application = (CoreApplication) context.getApplicationContext();
        return application.instance;
    }

    /**
     * Starts LogcatManager with AppConstants.LOGCAT_COMMAND, and releaseCrashHandler stops it
     * again from onTerminate.
     */
    private void initCrashHandler() {
        LogcatManager.getInstance().startLogcat(this, AppConstants.LOGCAT_COMMAND);
    }

    private void releaseCrashHandler() {
        LogcatManager.getInstance().stopLogcat();
    }

    private void initUtils() {
        ImageLoaderUtils.initImageLoader(getApplicationContext());

    }

    public String getUserKey() {
        return userKey;
    }

    public boolean needRefreshCart() {
        return needRefreshCart;
    }

    public void setNeedRefreshCart(boolean needRefreshCart) {
        this.needRefreshCart = needRefreshCart;
    }

    /** Reads the stored test address again, as a restart would. */
    public void reloadConfig() {
        testUrl = PreferenceCache.getInstance(this).getString(AppConstants.TEST_URL_KEY, null);
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    /**
     * Re-creates the stack after finishAllActivities has nulled it, so pushing still works after a
     * full finish; the same activity may be added twice.
     */
    public void pushActivity(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<Activity>();
        }
        activityStack.add(activity);
    }

    public void setUserKey(String userKey) {
        this.userKey = userKey;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void removeActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
        }
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public double getLatitude() {
        return latitude;
    }

    /**
     * Scans running processes for the entry whose pid matches this one and returns its name. It
     * returns null when none matches, and onCreate then skips initialisation.
     */
    String getProcessName(Context context) {
        int pid = android.os.Process.myPid();

        String processName = null;
        ActivityManager am = (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);

        for (ActivityManager.RunningAppProcessInfo process : am
                .getRunningAppProcesses()) {
            if (process.pid == pid) {
                processName = process.processName;
                return processName;
            }
        }
        return processName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCustomerName() {
        return customerName;
    }

    /**
     * Returns the most recently pushed activity; lastElement throws NoSuchElementException when
     * the stack is empty.
     */
    public Activity getTopActivity() {
        return activityStack.lastElement();
    }

    /**
     * Finishes activities in push order, skipping null entries, then clears the stack and sets it
     * to null.
     */
    public void finishAllActivities() {
        if (this.activityStack == null || this.activityStack.size() == 0) {
            return;
        }

        int size = this.activityStack.size();

        for (int i = 0; i < size; i++) {

            if (this.activityStack.get(i) != null) {
                this.activityStack.get(i).finish();
            }
        }

        this.activityStack.clear();
        this.activityStack = null;
    }

    /**
     * Keeps activities whose simple class name is MainActivity, HomePageActivity, ClassifyActivity
     * or UserInfoActivity and finishes every other one. This method does not take the finished
     * ones off the stack.
     */
    public void finishActivitiesExceptMain() {
        if (activityStack != null && activityStack.size() > 0) {
            for (Activity activity : activityStack) {
                if (!TextUtils.equals(activity.getClass().getSimpleName(),"MainActivity") &&
                        !TextUtils.equals(activity.getClass().getSimpleName(),"HomePageActivity") &&
                        !TextUtils.equals(activity.getClass().getSimpleName(),"ClassifyActivity") &&
                        !TextUtils.equals(activity.getClass().getSimpleName(), "UserInfoActivity")) {
                    activity.finish();
                }
            }
        }

    }

    /**
     * Finishes all activities before System.exit(0), and any exception on the way is swallowed; if
     * finishing throws, the exit call is not reached.
     */
    public void exitApp() {
        try {
            finishAllActivities();
            System.exit(0);
        } catch (Exception e) {
            // ignored: the process is exiting anyway
        }

    }

    @Override
    public void onCreate() {
        String process = getProcessName(this);
        // The test address is read before the process check, so it is set in every process, not
        // only the main one.
        testUrl = PreferenceCache.getInstance(this).getString(AppConstants.TEST_URL_KEY, null);
        // only the main process initialises the application
        if (AppConstants.APP_PACKAGE.equals(process)) {
            super.onCreate();
            instance = this;
            initUtils();
            initCrashHandler();
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        LogUtil.debug("CoreApplication onLowMemory...");
        long maxMemory = Runtime.getRuntime().maxMemory();
        LogUtil.debug("maxMemory:" + maxMemory);
        // Despite its name, this holds memory in use: total minus free, so 64 MB total with 16 MB
        // free logs 48 MB.
        long freeMemory = Runtime.getRuntime().totalMemory()
                - Runtime.getRuntime().freeMemory();
        LogUtil.debug("当前占用内存:" + freeMemory);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        releaseCrashHandler();
    }

}
