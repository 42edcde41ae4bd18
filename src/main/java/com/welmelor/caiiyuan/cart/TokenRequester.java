/*
 * Sends the current user key, and the value from AndroidUtils.getDeviceId2 as token, to the token
 * report endpoint by GET.
 */
package com.welmelor.caiiyuan.cart;

import android.content.Context;

import com.galvolin.core.net.ApiUrls;
import com.galvolin.core.net.BaseBean;
import com.galvolin.core.net.RequestClient;
import com.galvolin.core.utils.AndroidUtils;
import com.lidroid.xutils.http.RequestParams;
import com.welmelor.caiiyuan.WelmeLorApplication;

public class TokenRequester {

    public static void requestWithToken(Context context, ResultCallback<BaseBean> callback) {
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("userKey", WelmeLorApplication.getInstance2(context).getUserKey());
        params.addQueryStringParameter("token", AndroidUtils.getDeviceId2(context));
        RequestClient client = new RequestClient(context, params);
        // The reply is parsed as BaseBean and then discarded by SilentCallback.
        client.get(ApiUrls.REPORT_TOKEN, new SilentCallback(context, new TokenResultType().getType(),
                false));
    }
}
