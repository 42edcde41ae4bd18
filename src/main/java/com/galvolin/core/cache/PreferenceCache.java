/*
 * Wraps the app's default shared preferences with typed getters and setters, each setter writing
 * synchronously with commit. The preferences object is static and fetched only on the first
 * getInstance call, so later contexts are ignored and every handle shares it.
 */
package com.galvolin.core.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferenceCache
{

	private static SharedPreferences prefs;

	public static PreferenceCache getInstance(Context context)
	{
		if (prefs == null)
		{
			prefs = PreferenceManager.getDefaultSharedPreferences(context);
		}
		PreferenceCache handle = new PreferenceCache();
		return handle;
	}

	public String getString(String key, String defVal)
	{
		String result = "";
		// Only getString catches failures, returning an empty string; the other getters let a type
		// mismatch throw.
		try{
			result = prefs.getString(key, defVal);
		}catch(Exception e){}
		return result;
	}

	/**
	 * clear all settings
	 */
	public void clear()
	{
		// Removes every key in the default preferences, not only those written through this class.
		prefs.edit().clear().commit();
	}

	public void setFloat(String key, float value)
	{
		prefs.edit().putFloat(key, value).commit();
	}

	public void setInt(String key, int value)
	{
		prefs.edit().putInt(key, value).commit();
	}

	public void setLong(String key, long value)
	{
		prefs.edit().putLong(key, value).commit();
	}

	public boolean hasKey(String key)
	{
		return prefs.contains(key);
	}

	public boolean getBoolean(String key, boolean defVal)
	{
		return prefs.getBoolean(key, defVal);
	}

	public float getFloat(String key, float defVal)
	{
		return prefs.getFloat(key, defVal);
	}

	public int getInt(String key, int defVal)
	{
		return prefs.getInt(key, defVal);
	}

	public long getLong(String key, long defVal)
	{
		return prefs.getLong(key, defVal);
	}

	public void setString(String key, String val)
	{
		prefs.edit().putString(key, val).commit();
	}

	public void setBoolean(String key, boolean val)
	{
		prefs.edit().putBoolean(key, val).commit();
	}
}
