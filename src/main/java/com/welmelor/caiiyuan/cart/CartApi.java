/*
 * Static helpers that send cart and favourite requests. Each builds xUtils RequestParams, wraps
 * them in a RequestClient and sends a GET or POST to a UrlConstants endpoint, with a callback
 * whose response type comes from a fastjson TypeReference subclass. The forms without exchangeId
 * delegate to the WithExchange forms with an empty exchangeId. ExchangeCallback, RemoveCallback
 * and both favourite callbacks call fetchCart on success, which stores the cart on the application
 * and posts it on EventBus. fetchCart, refreshCart and addFavorites are non-blocking, and all the
 * other requests block.
 */
package com.welmelor.caiiyuan.cart;

import android.content.Context;

import com.galvolin.core.net.BaseBean;
import com.galvolin.core.net.RequestClient;
import com.galvolin.core.net.UrlConstants;
import com.lidroid.xutils.http.RequestParams;
import com.welmelor.caiiyuan.WelmeLorApplication;
import com.welmelor.caiiyuan.bean.ShoppingCarBean;

/**
 * Static entry points for cart and favorite requests. Every request sends the current user's
 * getUserKey as userKey and passes false for isLoadCache.
 */
public class CartApi extends ApiBase {

	/**
	 * Delegates with an empty exchangeId, so the exchangeId parameter is still sent.
	 */
	public static void addToCart(Context context, long productId, int quantity, ResultCallback<BaseBean> callback) {
		addToCartWithExchange(context, productId, quantity, "", callback);
	}

	/**
	 * Sends a blocking GET to ADD_CART. Numbers become text by concatenation, so productId 42 and
	 * quantity 3 are sent as "42" and "3". The context is passed twice: once as the base callback
	 * context and once as the separate appContext argument.
	 */
	public static void addToCartWithExchange(final Context context, long productId, int quantity, String exchangeId, final ResultCallback<BaseBean> callback) {
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("userKey", WelmeLorApplication.getInstance2(context).getUserKey());
		params.addQueryStringParameter("productId", productId + "");
		params.addQueryStringParameter("quantity", quantity + "");
		params.addQueryStringParameter("exchangeId", exchangeId);
		RequestClient client = new RequestClient(context, params);

		final boolean isBlockRequest = true;
		final boolean isLoadCache = false;
		AddCallbackType typeRef = new AddCallbackType();
		AddCallback swwwCallback = new AddCallback(context, typeRef.getType(), isBlockRequest, isLoadCache, context, callback);
		client.get(UrlConstants.ADD_CART, swwwCallback);
	}

	/**
	 * Sends a non-blocking GET to CART_LIST. ShoppingCarLogCallback stores and posts the cart and
	 * checks callback for null, so a null callback is accepted; the BaseBean callbacks in this
	 * package rely on this.
	 */
	public static void fetchCart(final Context context, final ResultCallback<ShoppingCarBean> callback) {

		RequestParams params = new RequestParams();
		params.addQueryStringParameter("userKey", WelmeLorApplication.getInstance2(context).getUserKey());
		RequestClient client = new RequestClient(context, params);

		final boolean isBlockRequest = false;
		final boolean isLoadCache = false;
		ShoppingCarTypeRef typeRef = new ShoppingCarTypeRef();
		ShoppingCarLogCallback swwwCallback = new ShoppingCarLogCallback(context, typeRef.getType(), isBlockRequest, isLoadCache, context, callback);
		client.get(UrlConstants.CART_LIST, swwwCallback);
	}

	/**
	 * Delegates with an empty exchangeId.
	 */
	public static void changeCartItems(Context context, String productIds, int handleType, ResultCallback<BaseBean> callback) {
		changeCartItemsWithExchange(context, productIds, handleType, "", callback);
	}

	/**
	 * Sends a blocking POST to CART_HANDLE, with handleType as decimal text (2 becomes "2").
	 * ExchangeCallback refetches the cart on success and reports to callback on both success and
	 * error.
	 */
	public static void changeCartItemsWithExchange(Context context, String productIds, int handleType, String exchangeId, ResultCallback<BaseBean> callback) {
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("productIds", productIds);
		params.addQueryStringParameter("handleType", handleType + "");
		params.addQueryStringParameter("userKey", WelmeLorApplication.getInstance2(context).getUserKey());
		params.addQueryStringParameter("exchangeId", exchangeId);
		RequestClient client = new RequestClient(context, params);

		final boolean isBlockRequest = true;
		final boolean isLoadCache = false;
		ExchangeTypeRef typeRef = new ExchangeTypeRef();
		ExchangeCallback swwwCallback = new ExchangeCallback(context, typeRef.getType(), isBlockRequest, isLoadCache, context, callback);
		client.post(UrlConstants.CART_HANDLE, swwwCallback);
	}

	/**
	 * Delegates with an empty exchangeId.
	 */
	public static void editCartItem(Context context, String itemHash, long id, int quantity, ResultCallback<BaseBean> callback) {
		editCartItemWithExchange(context, itemHash, id, quantity, "", callback);
	}

	/**
	 * Sends a blocking POST to CART_EDIT carrying hashCode, id and qty; the response type comes
	 * from DeleteCallbackType, and the result goes to DismissCallback.
	 */
	public static void editCartItemWithExchange(final Context context, String itemHash, long id, int quantity, String exchangeId, final ResultCallback<BaseBean> callback) {
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("hashCode", itemHash);
		params.addQueryStringParameter("id", "" + id);
		params.addQueryStringParameter("qty", quantity + "");
		params.addQueryStringParameter("userKey", WelmeLorApplication.getInstance2(context).getUserKey());
		params.addQueryStringParameter("exchangeId", exchangeId);
		RequestClient client = new RequestClient(context, params);

		final boolean isBlockRequest = true;
		final boolean isLoadCache = false;
		DeleteCallbackType typeRef = new DeleteCallbackType();
		DismissCallback swwwCallback = new DismissCallback(context, typeRef.getType(), isBlockRequest, isLoadCache, context, callback);
		client.post(UrlConstants.CART_EDIT, swwwCallback);
	}

	/**
	 * Sends a blocking POST to CART_REMOVE with productIds exactly as given. RemoveCallback
	 * refetches the cart on success, and on error it toasts the server message without calling
	 * callback.
	 */
	public static void deleteCartItems(final Context context, String productIds, final ResultCallback<BaseBean> callback) {
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("userKey", WelmeLorApplication.getInstance2(context).getUserKey());
		params.addQueryStringParameter("productIds", productIds);
		RequestClient client = new RequestClient(context, params);

		final boolean isBlockRequest = true;
		final boolean isLoadCache = false;
		RemoveTypeRef typeRef = new RemoveTypeRef();
		RemoveCallback swwwCallback = new RemoveCallback(context, typeRef.getType(), isBlockRequest, isLoadCache, context, callback);
		client.post(UrlConstants.CART_REMOVE, swwwCallback);
	}

	/**
	 * Sends a blocking POST to CART_DELETE for one product, using DismissCallbackType with
	 * DeleteCallback; productId 42 with quantity 3 is sent as "42:3".
	 */
	public static void deleteCartItem(final Context context, long productId, int quantity, final ResultCallback<BaseBean> callback) {
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("userKey", WelmeLorApplication.getInstance2(context).getUserKey());
		// productIds takes the form "productId:quantity"
		params.addQueryStringParameter("productIds", productId + ":" + quantity);
		RequestClient client = new RequestClient(context, params);

		final boolean isBlockRequest = true;
		final boolean isLoadCache = false;
		DismissCallbackType typeRef = new DismissCallbackType();
		DeleteCallback swwwCallback = new DeleteCallback(context, typeRef.getType(), isBlockRequest, isLoadCache, context, callback);
		client.post(UrlConstants.CART_DELETE, swwwCallback);
	}

	/**
	 * Sends the same non-blocking GET to CART_LIST as fetchCart, but through ShoppingCarCallback,
	 * which stores and posts the cart without logging it.
	 */
	public static void refreshCart(final Context context, final ResultCallback<ShoppingCarBean> callback) {
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("userKey", WelmeLorApplication.getInstance2(context).getUserKey());
		RequestClient client = new RequestClient(context, params);

		final boolean isBlockRequest = false;
		final boolean isLoadCache = false;
		ShoppingCarResultType typeRef = new ShoppingCarResultType();
		ShoppingCarCallback swwwCallback = new ShoppingCarCallback(context, typeRef.getType(), isBlockRequest, isLoadCache, context, callback);
		client.get(UrlConstants.CART_LIST, swwwCallback);
	}

	/**
	 * Sends a blocking POST to COLLECTION_REMOVE. FavoriteRemoveCallback refetches the cart on
	 * success and only toasts on error.
	 */
	public static void removeFavorites(final Context context, String productIds, final ResultCallback<BaseBean> callback) {
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("userKey", WelmeLorApplication.getInstance2(context).getUserKey());
		params.addQueryStringParameter("productIds", productIds);
		RequestClient client = new RequestClient(context, params);

		final boolean isBlockRequest = true;
		final boolean isLoadCache = false;
		FavoriteRemoveTypeRef typeRef = new FavoriteRemoveTypeRef();
		FavoriteRemoveCallback swwwCallback = new FavoriteRemoveCallback(context, typeRef.getType(), isBlockRequest, isLoadCache, context, callback);
		client.post(UrlConstants.COLLECTION_REMOVE, swwwCallback);
	}

	/**
	 * Sends a non-blocking POST to COLLECTION_ADD. FavoriteAddCallback refetches the cart and
	 * shows a confirmation toast before calling callback.
	 */
	public static void addFavorites(final Context context, String productIds, final ResultCallback<BaseBean> callback) {
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("userKey", WelmeLorApplication.getInstance2(context).getUserKey());
		params.addQueryStringParameter("productIds", productIds);
		RequestClient client = new RequestClient(context, params);

		final boolean isBlockRequest = false;
		final boolean isLoadCache = false;
		FavoriteAddTypeRef typeRef = new FavoriteAddTypeRef();
		FavoriteAddCallback swwwCallback = new FavoriteAddCallback(context, typeRef.getType(), isBlockRequest, isLoadCache, context, callback);
		client.post(UrlConstants.COLLECTION_ADD, swwwCallback);
	}

}
