/*
 * Static helpers for moving between screens: login, web pages and hybrid pages. They also include
 * small parsers that turn flat "{key:value,...}" text into intent extras or a query string, a cart
 * quantity counter, an image-size swap and logout. logout clears the user fields in both the
 * application and preferences, and only then posts the "logout" event.
 */
package com.welmelor.caiiyuan.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.galvolin.core.CoreApplication;
import com.galvolin.core.cache.PreferenceCache;
import com.galvolin.core.utils.AndroidUtils;
import com.galvolin.core.utils.LogUtil;
import com.welmelor.caiiyuan.BuildConfig;
import com.welmelor.caiiyuan.bean.CartItem;
import com.welmelor.caiiyuan.bean.ShoppingCarBean;
import com.welmelor.caiiyuan.ui.activities.CommonSubWebViewActivity;
import com.welmelor.caiiyuan.ui.activities.CommonWebViewActivity;
import com.welmelor.caiiyuan.ui.user.LoginActivity;

import java.util.List;
import com.ypy.eventbus.EventBus;

public class NavigationUtils {
	/**
	 * Request code used by startLogin, so the caller's onActivityResult can pick out the login
	 * result.
	 */
	public static final int REQUEST_LOGIN = 0x1001;

	/**
	 * Adds up each item's quantity, so items of 2 and 3 give 5. A null link anywhere or an empty
	 * item list gives 0.
	 */
	public static int getCartQuantity(ShoppingCarBean bean){
		if(bean != null && bean.getCartDto() != null 
				&& bean.getCartDto().getCartItems() != null
						&& bean.getCartDto().getCartItems().size() != 0){
			int quantity = 0;
			List<CartItem> list = bean.getCartDto().getCartItems();
			for(int i=0; i<list.size(); i++){
				quantity += list.get(i).getQuantity();
			}
			return quantity;
		}
		return 0;
	}
	
	public static Intent putJsonExtras(Intent intent, String data){
		if(intent == null){
			intent = new Intent();
		}
		if(!TextUtils.isEmpty(data) && data.startsWith("{") && data.endsWith("}")){
			data = data.replace("{", "").replace("}", "");
			String[] kvs = data.split(","); 
			
			for (String kv : kvs) {
				String[] key_value = kv.split(":");
				if(key_value.length > 1){
					String key = key_value[0].trim();
					String value = key_value[1].trim();
					intent.putExtra(key, value);
					
					LogUtil.info("key:" + key_value[0] + ", value:" + key_value[1]);
				}
			}
		}
		return intent;
	}
	
	/** A number put as text by putJsonExtras, or as an int; def when absent. */
	public static int getIntExtra(Intent intent, String key, int def){
		String value = intent.getStringExtra(key);
		// Integer.parseInt throws NumberFormatException when the stored text is not a whole
		// number.
		return value != null ? Integer.parseInt(value) : intent.getIntExtra(key, def);
	}

	/**
	 * Compares the screen width in pixels with 340dp in pixels. On a 1080px screen at density 3,
	 * 1080 > 1020, so every "_720." becomes "_1080.".
	 */
	public static String adaptImageUrl(Activity activity, String url){
		DisplayMetrics dm = AndroidUtils.getDisplayMetrics2(activity);
		if(dm.widthPixels > AndroidUtils.dipToPx(activity, 340)){
			url = url.replace("_720.", "_1080.");
		}
		return url;
	}
	
	/**
	 * @param data  eg. {id:12,name:张三,age:22}
	 */
	public static String buildQueryString(String data){
		// Uses the same splitting as putJsonExtras, joins the pairs with & and does no URL
		// encoding, e.g. "{id:12,name:a}" gives "?id=12&name=a".
		if(TextUtils.isEmpty(data)){
			return "";
		}
		
		StringBuilder httpParams = new StringBuilder();
		if(data.startsWith("{") && data.endsWith("}")){
			data = data.replace("{", "").replace("}", "");
			String[] kvs = data.split(","); 
			
			for (String kv : kvs) {
				String[] key_value = kv.split(":");
				if(key_value.length > 1){
					String key = key_value[0].trim();
					String value = key_value[1].trim();
					httpParams.append(key)
					.append("=").append(value).append("&");
				}
			}
		}
		
		
 
		// Text without braces, or with no pair holding a colon, ends here with an empty result.
		// Otherwise "?" is put in front and the trailing & is cut.
		if(TextUtils.isEmpty(httpParams)){
			return "";
		}else{
			httpParams.insert(0, "?").delete(httpParams.length() - 1, httpParams.length());
			LogUtil.debug("httpParams : " + httpParams.toString());
			return httpParams.toString();
		}
	}

	/**
	 * 启动登录页面
	 */
	public static void startLogin(Activity activity){
		Intent intent = new Intent(activity, LoginActivity.class);
		activity.startActivityForResult(intent, REQUEST_LOGIN);
	}

	public static void toLogin(Activity activity){
		startLogin(activity);
	}

	/**
	 * 混合框架页面的地址. A page is named "module@path", e.g. "order@order/cart.html?id=12": the
	 * module names the package (channel) it comes in, and HybridService unzips the packages into
	 * welmelorHybrid under the app's data dir, so this gives
	 * "file:///data/data/com.welmelor.caiiyuan/welmelorHybrid/order/cart.html?id=12". Any other
	 * address (http://, file://, ...) is returned as it is.
	 */
	public static String buildPageUrl(String page){
		if(TextUtils.isEmpty(page) || page.contains("://") || !page.contains("@")){
			return page;
		}
		String path = page.substring(page.indexOf("@") + 1);
		return "file://" + Environment.getDataDirectory().getPath() + "/data/"
				+ BuildConfig.APPLICATION_ID + "/welmelorHybrid/" + path;
	}

	/**
	 * Opens a hybrid page (or an address) with its query string, e.g. "?id=12&type=comments".
	 */
	public static void openWebPage(Context context, String title, String page, String query){
		// The query is joined before buildPageUrl runs, so it stays at the end of the built file
		// path or of the address.
		openWebView(context, title, buildPageUrl(page + query));
	}

	public static void openUrl(Context context, String title, String url){
		openWebView(context, title, url);
	}

	/**
	 * From inside CommonWebViewActivity it opens CommonSubWebViewActivity with Sub_-prefixed keys;
	 * from anywhere else it opens the main web view with plain keys.
	 */
	public static void openWebViewOrSub(Context context, String title, String url){
		if (context instanceof CommonWebViewActivity){
			Intent intent = new Intent(context, CommonSubWebViewActivity.class);
			intent.putExtra("Sub_PARAM_TITLE", title);
			intent.putExtra("Sub_PARAM_URL", url);
			context.startActivity(intent);
		}else{
			Intent intent = new Intent(context, CommonWebViewActivity.class);
			intent.putExtra("PARAM_TITLE", title);
			intent.putExtra("PARAM_URL", url);
			context.startActivity(intent);
		}
	}

	public static void openWebViewNewTask(Context context, String title, String url, boolean isNewTask){
		Intent intent = new Intent(context, CommonWebViewActivity.class);
		intent.putExtra("PARAM_TITLE", title);
		intent.putExtra("PARAM_URL", url);
		// FLAG_ACTIVITY_NEW_TASK lets a context that is not an Activity, such as the application,
		// start the screen.
		if (isNewTask){
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	public static void openWebView(Context context, String title, String url){
		Intent intent = new Intent(context, CommonWebViewActivity.class);
		intent.putExtra("PARAM_TITLE", title);
		intent.putExtra("PARAM_URL", url);
		context.startActivity(intent);
	}
	
	/**
	 * The stored user values are cleared before the event is posted, so subscribers that read them
	 * see the logged-out state.
	 */
	public static void logout(CoreApplication application){
		application.setCustomerId("");
		application.setUserKey("");
		application.setCustomerName("");
		PreferenceCache cache = PreferenceCache.getInstance(application);
		cache.setString("user_key", "");
		cache.setString("custom_id_key", "");
		cache.setString("custom_name_key", "");

		EventBus.getDefault().post("logout");
	}
}
