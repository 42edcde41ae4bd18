/*
 * Application object holding per-process shop state in plain fields with accessors: payment
 * choices, the cart, a second longitude and account values. onCreate records the instance for
 * getInstance2, restores location and customer identity from PreferenceCache and starts JPush.
 * onTerminate writes location, customer id and user key back under the same keys.
 */
package com.welmelor.caiiyuan;

import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.galvolin.core.CoreApplication;
import com.galvolin.core.cache.PreferenceCache;
import com.galvolin.core.utils.LogUtil;
import com.welmelor.caiiyuan.bean.PayTypeBean;
import com.welmelor.caiiyuan.bean.ShoppingCarBean;
import com.welmelor.caiiyuan.util.NavigationUtils;

import java.util.ArrayList;

public class WelmeLorApplication extends CoreApplication {

    private int payTypeIndex;
    private ArrayList<PayTypeBean> onlinePayTypes;
    private ArrayList<PayTypeBean> offlinePayTypes;
    public ShoppingCarBean shoppingCar;
    private double longitude;
    /**
     * Set to this in onCreate and read by getInstance2, and null before that.
     */
    private WelmeLorApplication instance2;
    /**
     * The logged-in user's account, from the user centre: balance, whether the user has clicked
     * the day's offer, the v14 login token, the user type and the U鲜卡 state (0 until known).
     */
    private double balance;
    private int isClick;
    private String token;
    private int userType;
    private int uCardState;

    /**
     * Casts the application context, so it throws ClassCastException if the Application is another
     * class, and it returns null before onCreate runs.
     */
    public static WelmeLorApplication getInstance2(Context context) {
        return ((WelmeLorApplication) context.getApplicationContext()).instance2;
    }

    public void setPayTypeIndex(int payTypeIndex) {
        this.payTypeIndex = payTypeIndex;
    }

    public void setShoppingCar(ShoppingCarBean shoppingCar) {
        this.shoppingCar = shoppingCar;
    }

    public void setOnlinePayTypes(ArrayList<PayTypeBean> onlinePayTypes) {
        this.onlinePayTypes = onlinePayTypes;
    }

    public void setOfflinePayTypes(
            ArrayList<PayTypeBean> offlinePayTypes) {
        this.offlinePayTypes = offlinePayTypes;
    }

    /**
     * Kept in this class's own field, separate from the longitude that onCreate restores through
     * setLongitude.
     */
    public void setLongitude2(double longitude) {
        this.longitude = longitude;
    }

    /**
     * Returns the payment type index stored by setPayTypeIndex.
     */
    public int initCrashHandler() {
        return payTypeIndex;
    }

    /**
     * Returns the list stored by setOnlinePayTypes, or null until one is set.
     */
    public ArrayList<PayTypeBean> releaseCrashHandler() {
        return onlinePayTypes;
    }

    /**
     * Returns the list stored by setOfflinePayTypes, or null until one is set.
     */
    public ArrayList<PayTypeBean> initUtils() {
        return offlinePayTypes;
    }

    public double getLongitude2() {
        return longitude;
    }

    public ShoppingCarBean getShoppingCar() {
        return shoppingCar;
    }

    public double getBalance() {
        return balance;
    }

    public void setBookBalance(double balance) {
        this.balance = balance;
    }

    /** An empty text (a logout) clears the balance. */
    public void setBookBalance(String balance) {
        // Otherwise the text is parsed, so "12.50" gives 12.5, and non-numeric text throws
        // NumberFormatException.
        this.balance = TextUtils.isEmpty(balance) ? 0 : Double.parseDouble(balance);
    }

    public void setIsClick(int isClick) {
        this.isClick = isClick;
    }

    public void setIsClick(String isClick) {
        // "1" gives 1, while "1.0" or other non-integer text throws NumberFormatException.
        this.isClick = TextUtils.isEmpty(isClick) ? 0 : Integer.parseInt(isClick);
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getUserType() {
        return userType;
    }

    public int getUCardState() {
        return uCardState;
    }

    /** The number of items in the cart, as the last cart answer gave it. */
    public String getCartCount() {
        return String.valueOf(NavigationUtils.getCartQuantity(shoppingCar));
    }

    public boolean isLoggedIn() {
        // Logged in means the user key is non-empty, and onCreate restores that key from
        // preferences.
        return !TextUtils.isEmpty(getUserKey());
    }

    @Override
    public void onCreate() {
        super.onCreate();

        LogUtil.debug("WelmeLorApplication onCreate...");

        // Assigned early so that getInstance2 returns this object to code reached from the
        // remaining steps.
        instance2 = this;

        PreferenceCache preferenceCache = PreferenceCache
                .getInstance(getApplicationContext());

        // Missing keys give 0 for the coordinates and null for the ids. Each key name, spelling
        // included, must match the one that onTerminate writes.
        setLatitude(preferenceCache.getFloat("latitude_key", 0));
        setLongitude(preferenceCache.getFloat("lontitude_key", 0));
        setCustomerId(preferenceCache.getString("custom_id_key", null));
        setUserKey(preferenceCache.getString("user_key", null));
        setCustomerName(preferenceCache.getString("custom_name_key", null));

        // Push is initialised once per process, after the stored user state is restored, with
        // debug logging off.
        JPushInterface.init(this);
        JPushInterface.setDebugMode(false);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();

        LogUtil.debug("WelmeLorApplication onTerminate...");

        PreferenceCache preferenceCache = PreferenceCache
                .getInstance(getApplicationContext());

        // Coordinates are narrowed from double to float, which keeps about seven significant
        // digits.
        preferenceCache.setFloat("lontitude_key", (float) getLongitude());
        preferenceCache.setFloat("latitude_key", (float) getLatitude());
        preferenceCache.setString("custom_id_key", getCustomerId());
        preferenceCache.setString("user_key", getUserKey());
    }

}
