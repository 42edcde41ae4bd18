/*
 * Reports event "2" from a bare test activity. Once the shop server holds that event, it checks
 * that the last request on the event path carried the client's fixed common parameters.
 */
package com.welmelor.caiiyuan.cart;

import static org.junit.Assert.assertEquals;

import com.galvolin.core.ui.TestActivity;
import com.welmelor.caiiyuan.Await;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import shopserver.ShopServer;

/** Requests from the app's client to the shop server. */
@RunWith(RobolectricTestRunner.class)
public class RequestTest {

    @Test
    public void eventReportCarriesTheClientsCommonParameters() {
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        EventReporter.reportEvent(activity, "2");

        // The test waits for the event instead of reading at once, because lastParams can still
        // return null for a path with no request yet.
        Await.until(() -> ShopServer.get().shop().anonymousEvents.contains("2"));
        Map<String, String> params = ShopServer.get().lastParams("/api/user/event");
        assertEquals("1.3.2", params.get("appVersion"));
        assertEquals("APP", params.get("channel"));
        assertEquals("Android", params.get("platform"));
        assertEquals("wandoujia", params.get("appchannel"));
        assertEquals("35", params.get("systemVersion"));
    }
}
