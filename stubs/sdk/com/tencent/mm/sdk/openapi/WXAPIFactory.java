/*
 * Stand-in for the WeChat SDK's WXAPIFactory (not available): no WeChat client is here. The
 * IWXAPI it makes only reads a response out of an intent's extras: when both EXTRA_RESP_TYPE
 * and EXTRA_RESP_ERR_CODE are present it passes a BaseResp with those values to
 * handler.onResp and returns true; otherwise it returns false. This is how a test delivers a
 * WeChat result (e.g. pay, type 5) to the app.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseResp;

public class WXAPIFactory {

    /** int extra: the response type. */
    public static final String EXTRA_RESP_TYPE = "com.tencent.mm.sdk.stub.RESP_TYPE";
    /** int extra: the response error code (0 = success). */
    public static final String EXTRA_RESP_ERR_CODE = "com.tencent.mm.sdk.stub.RESP_ERR_CODE";

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IntentApi();
    }

    private static final class IntentApi implements IWXAPI {

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || !intent.hasExtra(EXTRA_RESP_TYPE)
                    || !intent.hasExtra(EXTRA_RESP_ERR_CODE)) {
                return false;
            }
            IntentResp resp = new IntentResp(intent.getIntExtra(EXTRA_RESP_TYPE, 0));
            resp.errCode = intent.getIntExtra(EXTRA_RESP_ERR_CODE, 0);
            handler.onResp(resp);
            return true;
        }
    }

    private static final class IntentResp extends BaseResp {

        private final int type;

        IntentResp(int type) {
            this.type = type;
        }

        @Override
        public int getType() {
            return type;
        }
    }
}
