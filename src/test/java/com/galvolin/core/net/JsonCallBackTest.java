/*
 * Drives JsonCallBack without a network by calling its success and failure callbacks by hand with
 * written bodies, and records whatever reaches handleSuccess and handleError in two lists. The
 * tests pin down the response rules: code "0" is success and a code such as "10001" is an error; a
 * refused connection and a body that is not JSON both become an error with code "failure" and msg
 * "网络不给力"; code "22222" clears the stored user key and posts "logout" on the default EventBus;
 * with caching on, an error carries the data of an earlier successful answer.
 */
package com.galvolin.core.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.alibaba.fastjson.TypeReference;
import com.galvolin.core.CoreApplication;
import com.galvolin.core.cache.PreferenceCache;
import com.galvolin.core.ui.TestActivity;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.ypy.eventbus.EventBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The response rules every request of the app goes through. */
@RunWith(RobolectricTestRunner.class)
public class JsonCallBackTest {

    private TestActivity activity;
    /**
     * JUnit makes a new instance for each test, so these lists start empty and index 0 is always
     * that test's first recorded answer.
     */
    private final List<JsonBean<String>> successes = new ArrayList<>();
    private final List<JsonBean<String>> errors = new ArrayList<>();

    /**
     * Uses the activity built in setUp, so it can only be called from a test.
     */
    private JsonCallBack<JsonBean<String>> callBack(boolean cacheEnabled) {
        return callBack(activity, cacheEnabled);
    }

    private JsonCallBack<JsonBean<String>> callBack(Context context, boolean cacheEnabled) {
        // The TypeReference keeps the generic type JsonBean<String> at runtime, so the body's data
        // is parsed as a String.
        JsonCallBack<JsonBean<String>> callBack = new JsonCallBack<JsonBean<String>>(context,
                new TypeReference<JsonBean<String>>() { }.getType(), false, cacheEnabled) {
            @Override
            public void handleSuccess(JsonBean<String> body) {
                successes.add(body);
            }

            /**
             * Reads the body as the app's handlers do; a transport failure hands on a failure body.
             */
            @Override
            public void handleError(JsonBean<String> body) {
                // Reading the code makes a null body fail the test here instead of being recorded.
                body.getCode();
                errors.add(body);
            }
        };
        // Every callback is given the same request URL, so all callbacks in one test name one
        // request, as the cached-answer test needs.
        callBack.setRequestUrl(ApiConfig.BASE_URL + "/home/ad?page=1");
        // Called first, as the HTTP library would before any answer arrives.
        callBack.onStart();
        return callBack;
    }

    /** Receives the app's string events, as the app's screens do. */
    public static class Subscriber {
        public final List<String> events = new ArrayList<>();

        /**
         * EventBus finds this handler by its public onEvent name; only events of type String reach
         * it.
         */
        public void onEvent(String event) {
            events.add(event);
        }
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(TestActivity.class).setup().get();
    }

    @Test
    public void codeZeroIsSuccessAnyOtherCodeIsAnError() {
        callBack(false).onSuccess(new ResponseInfo<>(200, "{\"code\":\"0\",\"msg\":\"ok\",\"data\":\"apple\"}"));
        // Both answers come with HTTP status 200, so the outcome is decided by the body's code
        // alone.
        callBack(false).onSuccess(new ResponseInfo<>(200, "{\"code\":\"10001\",\"msg\":\"验证码错误\"}"));

        assertEquals("apple", successes.get(0).getData());
        assertEquals("10001", errors.get(0).getCode());
        assertEquals("验证码错误", errors.get(0).getMsg());
    }

    @Test
    public void transportFailureAndBadBodyAreReportedAsFailure() {
        callBack(false).onFailure(new HttpException(0, "refused", null), "refused");
        callBack(false).onSuccess(new ResponseInfo<>(200, "<html>"));

        // Neither body reached handleSuccess; both failures were turned into error bodies.
        assertEquals(2, errors.size());
        for (JsonBean<String> error : errors) {
            assertEquals("failure", error.getCode());
            assertEquals("网络不给力", error.getMsg());
        }
    }

    @Test
    public void expiredSessionLogsTheUserOut() {
        PreferenceCache.getInstance(activity).setString("user_key", "key-1");
        CoreApplication application = CoreApplication.getInstance(activity);
        application.setUserKey("key-1");
        Subscriber subscriber = new Subscriber();
        EventBus.getDefault().register(subscriber);
        try {
            // The finally keeps the subscriber off the default bus even if the callback throws, so
            // later tests do not feed it.
            callBack(false).onSuccess(new ResponseInfo<>(200, "{\"code\":\"22222\",\"msg\":\"请重新登录\"}"));
        } finally {
            EventBus.getDefault().unregister(subscriber);
        }

        assertEquals("22222", errors.get(0).getCode());
        // The key was overwritten with an empty string rather than removed, otherwise the default
        // null would come back.
        assertEquals("", PreferenceCache.getInstance(activity).getString("user_key", null));
        assertEquals("", application.getUserKey());
        assertTrue(subscriber.events.contains("logout"));
    }

    @Test
    public void cachedAnswerStandsInWhenTheServerFails() {
        callBack(true).onSuccess(new ResponseInfo<>(200, "{\"code\":\"0\",\"data\":\"cached\"}"));
        callBack(true).onSuccess(new ResponseInfo<>(200, "{\"code\":\"500\",\"msg\":\"busy\"}"));
        callBack(true).onFailure(new HttpException(0, "refused", null), "refused");

        // The first answer (code "0", data "cached") went to successes, so errors.get(0) is the
        // "500" answer, which keeps its own code and msg but borrows "cached" as its data.
        assertEquals("cached", errors.get(0).getData());
        assertEquals("500", errors.get(0).getCode());
        assertEquals("busy", errors.get(0).getMsg());
        // The refused connection also gets "cached", with the failure code.
        assertEquals("cached", errors.get(1).getData());
        assertEquals("failure", errors.get(1).getCode());
    }

    @Test
    public void withoutCacheAFailureCarriesNoData() {
        callBack(false).onSuccess(new ResponseInfo<>(200, "{\"code\":\"0\",\"data\":\"fresh\"}"));
        callBack(false).onFailure(new HttpException(0, "refused", null), "refused");

        // With caching off, the earlier "fresh" data does not carry over to the failure.
        assertNull(errors.get(0).getData());
    }

    /** Without a dialog, any context (such as the Application) can carry a request. */
    @Test
    public void applicationContextWithoutDialogDeliversTheAnswer() {
        // An Application context instead of the activity.
        callBack(activity.getApplication(), false)
                .onSuccess(new ResponseInfo<>(200, "{\"code\":\"0\",\"data\":\"apple\"}"));

        assertEquals("apple", successes.get(0).getData());
    }
}
