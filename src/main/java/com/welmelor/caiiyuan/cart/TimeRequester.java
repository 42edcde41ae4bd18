/*
 * Requests the time list for one sell id with the current user key, and TimeCallback passes the
 * parsed list to the callback.
 */
package com.welmelor.caiiyuan.cart;

import android.content.Context;

import com.galvolin.core.net.ApiUrls;
import com.galvolin.core.net.JsonListBean;
import com.galvolin.core.net.RequestClient;
import com.lidroid.xutils.http.RequestParams;
import com.welmelor.caiiyuan.WelmeLorApplication;
import com.welmelor.caiiyuan.bean.TimeBean;

public class TimeRequester {

    public static void loadTimes(Context context, String sellId, ResultCallback<JsonListBean<TimeBean>> callback) {
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("userKey", WelmeLorApplication.getInstance2(context).getUserKey());
        params.addQueryStringParameter("id", sellId);
        RequestClient requestClient = new RequestClient(context, params);
        // Sent as a GET without cache, and on error the callback never fires, so callers must not
        // wait on it.
        requestClient.get(ApiUrls.TIME_LIST, new TimeCallback(context, new TimeListType().getType(),
                false, callback));
    }
}
