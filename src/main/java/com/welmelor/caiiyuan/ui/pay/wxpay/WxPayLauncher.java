package com.welmelor.caiiyuan.ui.pay.wxpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.galvolin.core.utils.LogUtil;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.welmelor.caiiyuan.wxapi.WXPayEntryActivity;

/**
 * 调起微信支付. No WeChat client is here to take the pay request, so the launcher gives the app's
 * WXPayEntryActivity the answer WeChat would send back: a pay response (type 5) with errCode -2
 * (用户取消, unpaid), or the errCode a test set with setNextErrCode, for the next payment only.
 * WXPayEntryActivity reads it through the WeChat SDK stand-in and posts PayResultEvent("17", ...).
 */
public class WxPayLauncher {

    /** 微信支付响应的类型 */
    public static final int TYPE_PAY = 5;
    /** 微信的错误码: 成功 */
    public static final int ERR_OK = 0;
    /** 微信的错误码: 用户取消 */
    public static final int ERR_USER_CANCEL = -2;

    private static Integer nextErrCode;

    private final Context context;
    private final WxPayRequest request;

    public WxPayLauncher(Context context, WxPayRequest request) {
        this.context = context;
        this.request = request;
    }

    /** Test hook: the next payment answers this errCode (0 paid, others unpaid). */
    public static synchronized void setNextErrCode(int errCode) {
        nextErrCode = errCode;
    }

    private static synchronized int takeErrCode() {
        int errCode = nextErrCode == null ? ERR_USER_CANCEL : nextErrCode;
        nextErrCode = null;
        return errCode;
    }

    public void launch() {
        int errCode = takeErrCode();
        LogUtil.debug("wxpay prepayid=" + (request == null ? null : request.getPrepayid())
                + ", errCode=" + errCode);
        Intent intent = new Intent(context, WXPayEntryActivity.class);
        intent.putExtra(WXAPIFactory.EXTRA_RESP_TYPE, TYPE_PAY);
        intent.putExtra(WXAPIFactory.EXTRA_RESP_ERR_CODE, errCode);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
