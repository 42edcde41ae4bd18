package com.welmelor.caiiyuan.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.TypeReference;
import com.galvolin.core.cache.PreferenceCache;
import com.galvolin.core.net.Api;
import com.galvolin.core.net.ApiRequest;
import com.galvolin.core.net.ApiUrls;
import com.galvolin.core.net.JsonBean;
import com.galvolin.core.net.JsonCallBack;
import com.galvolin.core.net.RequestClient;
import com.galvolin.core.net.ResponseCallback;
import com.galvolin.core.ui.TestActivity;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.welmelor.caiiyuan.Await;
import com.welmelor.caiiyuan.Const;
import com.welmelor.caiiyuan.bean.ResponseBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import shopserver.ShopServer;

/** Requests from the app's client to the shop server, and the server's rules. */
@RunWith(RobolectricTestRunner.class)
public class RequestTest {

    private TestActivity activity;
    private final List<JsonBean<Object>> answers = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(TestActivity.class).setup().get();
    }

    private void get(String url, String... params) {
        RequestParams requestParams = new RequestParams();
        for (int i = 0; i < params.length; i += 2) {
            requestParams.addQueryStringParameter(params[i], params[i + 1]);
        }
        final int before = answers.size();
        new RequestClient(activity, requestParams).get(url, new JsonCallBack<JsonBean<Object>>(activity,
                new TypeReference<JsonBean<Object>>() { }.getType(), false) {
            @Override
            public void handleSuccess(JsonBean<Object> body) {
                answers.add(body);
            }

            @Override
            public void handleError(JsonBean<Object> body) {
                answers.add(body);
            }
        });
        Await.until(() -> answers.size() > before);
    }

    @Test
    public void eventReportCarriesTheClientsCommonParameters() {
        EventReporter.reportEvent(activity, "2");

        Await.until(() -> ShopServer.get().shop().anonymousEvents.contains("2"));
        Map<String, String> params = ShopServer.get().lastParams("/api/user/event");
        assertEquals("1.3.2", params.get("appVersion"));
        assertEquals("APP", params.get("channel"));
        assertEquals("Android", params.get("platform"));
        assertEquals("wandoujia", params.get("appchannel"));
        assertEquals("35", params.get("systemVersion"));
    }

    @Test
    public void loginNeedsTheCodeThatWasSent() {
        get(ApiUrls.SEND_VERIFICATION_CODE, "phoneNum", "13800000001", "type", "1");
        String code = ShopServer.get().shop().smsCode("13800000001");
        assertNotNull(code);

        get(ApiUrls.LOGIN, "phoneNum", "13800000001", "verificationCode", code.equals("000000") ? "111111" : "000000");
        assertEquals("10001", answers.get(1).getCode());
        get(ApiUrls.LOGIN, "phoneNum", "13800000001", "verificationCode", code, "invitationCode", "");
        assertEquals("0", answers.get(2).getCode());
        get(ApiUrls.LOGIN, "phoneNum", "13800000001", "verificationCode", code);
        assertEquals("a code is used once", "10001", answers.get(3).getCode());
        get(ApiUrls.SEND_VERIFICATION_CODE, "phoneNum", "12345", "type", "1");
        assertEquals("10002", answers.get(4).getCode());
    }

    @Test
    public void gatewayAnswersMethodNamesWithTheirCode() {
        final List<ResponseBean> responses = new ArrayList<>();
        for (String phone : new String[] {"13800000002", "123"}) {
            RequestParams params = new RequestParams();
            params.addQueryStringParameter("mobileNo", phone);
            params.addQueryStringParameter("smsContext", "bind");
            new ApiRequest(activity, params, "common.sms", new ResponseCallback<ResponseBean>(activity,
                    ResponseBean.class, false) {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo, ResponseBean response) {
                    super.onSuccess(responseInfo, response);
                    responses.add(response);
                }
            }).execute();
            Await.until(() -> responses.size() == (phone.length() > 3 ? 1 : 2));
        }

        assertEquals(Const.RESPONSE_SUCCESS_CODE, responses.get(0).getCode());
        assertNotNull(ShopServer.get().shop().smsCode("13800000002"));
        assertEquals(10002, responses.get(1).getCode());
        assertEquals("common.sms", ShopServer.get().lastParams("/gateway").get("method"));
    }

    @Test
    public void unknownUserKeyLogsTheAppUserOut() {
        PreferenceCache.getInstance(activity).setString("user_key", "stale-key");

        get(Api.USER_INFO, "userKey", "stale-key");

        assertEquals("22222", answers.get(0).getCode());
        assertEquals("", PreferenceCache.getInstance(activity).getString("user_key", null));
        assertTrue(answers.get(0).getMsg().length() > 0);
    }
}
