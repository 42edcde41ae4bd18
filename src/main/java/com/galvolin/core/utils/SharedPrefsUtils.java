/*
 * Reads and writes single values in a named, app-private SharedPreferences file, opening it by
 * name on every call. Writes go through commit, which stores the change synchronously, so these
 * methods block the calling thread until it is saved. Each getter returns its default for a
 * missing key. Reading a key stored under a different type throws ClassCastException.
 */
package com.galvolin.core.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefsUtils
{

    public static int getIntPref(Context context, String pref, String key)
    {
        SharedPreferences sharedPrefs = context.getSharedPreferences(pref, Context.MODE_PRIVATE);
        // A missing key reads as 0, which cannot be told apart from a stored 0. Use the overload
        // with defValue to detect absence.
        return sharedPrefs.getInt(key, 0);
    }

    public static void clearPrefs(Context context, String prefs)
    {
        SharedPreferences sharedPrefs = context.getSharedPreferences(prefs, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        // This removes every key in the file, including those written by other code.
        editor.clear();
        editor.commit();
    }

    public static void putIntPref(Context context, String pref, String key, int value)
    {
        SharedPreferences sharedPrefs = context.getSharedPreferences(pref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putInt(key, value);
        // commit persists the value before this method returns.
        editor.commit();
    }

    public static void putStringPref(Context context, String pref, String key, String value)
    {
        SharedPreferences sharedPrefs = context.getSharedPreferences(pref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        // A null value acts like removing the key.
        editor.putString(key, value);
        editor.commit();
    }

    public static void putBooleanPref(Context context, String pref, String key, boolean value)
    {
        SharedPreferences sharedPrefs = context.getSharedPreferences(pref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static int getIntPref(Context context, String pref, String key, int defValue)
    {
        SharedPreferences sharedPrefs = context.getSharedPreferences(pref, Context.MODE_PRIVATE);
        return sharedPrefs.getInt(key, defValue);
    }

    public static String getStringPref(Context context, String pref, String key, String defValue)
    {
        SharedPreferences sharedPrefs = context.getSharedPreferences(pref, Context.MODE_PRIVATE);
        return sharedPrefs.getString(key, defValue);
    }

    public static boolean getBooleanPref(Context context, String pref, String key)
    {
        SharedPreferences sharedPrefs = context.getSharedPreferences(pref, Context.MODE_PRIVATE);
        // A missing key reads as false.
        return sharedPrefs.getBoolean(key, false);
    }

    public static boolean getBooleanPref(Context context, String pref, String key, boolean defValue)
    {
        SharedPreferences sharedPrefs = context.getSharedPreferences(pref, Context.MODE_PRIVATE);
        return sharedPrefs.getBoolean(key, defValue);
    }

    public static String getStringPref(Context context, String pref, String key)
    {
        SharedPreferences sharedPrefs = context.getSharedPreferences(pref, Context.MODE_PRIVATE);
        // A missing key reads as null.
        return sharedPrefs.getString(key, null);
    }

    public static void removePref(Context context, String pref, String key)
    {
        SharedPreferences sharedPrefs = context.getSharedPreferences(pref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        // Removing a key that is not present changes nothing.
        editor.remove(key);
        editor.commit();
    }

}
