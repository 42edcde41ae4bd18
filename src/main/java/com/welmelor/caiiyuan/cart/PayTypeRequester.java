/*
 * Builds and sends the GET for payment types with a paymentType filter and the user key.
 * PayTypeCallback stores the result in the application and then calls back.
 */
package com.welmelor.caiiyuan.cart;

import android.content.Context;

import com.galvolin.core.CoreApplication;
import com.galvolin.core.net.ApiUrls;
import com.galvolin.core.net.JsonListBean;
import com.galvolin.core.net.RequestClient;
import com.lidroid.xutils.http.RequestParams;
import com.welmelor.caiiyuan.bean.PayTypeBean;

public class PayTypeRequester {

    public static void loadPayTypes(Context context, ResultCallback<JsonListBean<PayTypeBean>> callback) {
        // The two-argument form asks for online payment types.
        loadPayTypes(context, true, callback);
    }

    public static void loadPayTypes(Context context, boolean online, ResultCallback<JsonListBean<PayTypeBean>> callback) {
        RequestParams params = new RequestParams();
        // Online sends ONLINE_PAY, and otherwise an empty paymentType is sent and the reply is
        // stored as the offline list.
        if (online) {
            params.addQueryStringParameter("paymentType", "ONLINE_PAY");
        } else {
            params.addQueryStringParameter("paymentType", "");
        }
        // Reads the id through CoreApplication, not WelmeLorApplication as the other requesters do.
        params.addQueryStringParameter("userKey", CoreApplication.getInstance(context).getUserKey());
        RequestClient requestClient = new RequestClient(context, params);
        // Both cache flags are false, and the same context serves both the superclass and the
        // application lookup.
        requestClient.get(ApiUrls.PAY_TYPE_LIST, new PayTypeCallback(context, new PayTypeListType().getType(),
                false, false, online, context, callback));
    }
}
