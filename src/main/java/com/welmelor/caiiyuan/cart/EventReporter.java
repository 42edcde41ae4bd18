/*
 * Posts the current user key and an event id to the event report endpoint and ignores the reply.
 */
package com.welmelor.caiiyuan.cart;

import android.content.Context;

import com.galvolin.core.net.ApiUrls;
import com.galvolin.core.net.RequestClient;
import com.lidroid.xutils.http.RequestParams;
import com.welmelor.caiiyuan.WelmeLorApplication;

public class EventReporter {

    public static void reportEvent(Context context, String eventId) {
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("userKey", WelmeLorApplication.getInstance2(context).getUserKey());
        params.addQueryStringParameter("eventId", eventId);
        RequestClient client = new RequestClient(context, params);
        // Posted without cache, and EventCallback drops the reply, so callers learn nothing about
        // success.
        client.post(ApiUrls.EVENT_REPORT, new EventCallback(context, new EventResultType().getType(),
                false));
    }
}
