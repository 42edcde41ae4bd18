/*
 * Stores JSON strings in a private preferences file, keyed by request URL without its query.
 */
package com.galvolin.core.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.galvolin.core.net.ApiConfig;

public class JsonCache {

	private static SharedPreferences prefs;

	private static final String CACHE_NAME = "json_cache";

	public static JsonCache getInstance(Context context) {
		prefs = context.getSharedPreferences(CACHE_NAME, Context.MODE_PRIVATE);
		JsonCache jsonCache = new JsonCache();
		return jsonCache;
	}

	public static String getCacheKey(String url){
		String key = "jsonDefaultKey";
		// URLs under the API base map to the part before '?', so base + "list?page=2" and base +
		// "list" share a key; every other URL shares jsonDefaultKey.
		if(url.startsWith(ApiConfig.BASE_URL)){
			if(url.contains("?")){
				key = url.substring(0,url.indexOf("?"));
			}else{
				key = url.substring(0,url.length()); 
			}
		}
		return key;
	}

	public String getString(String key, String defVal) {
		String result = "";
		try{
			// On failure, such as a non-string value under the key, an empty string is returned,
			// not defVal.
			result = prefs.getString(key, defVal);
		}catch(Exception e){}
		return result;
	}

	public void putString(String key, String val) {
		prefs.edit().putString(key, val).commit();
	}

}
