/*
 * Runs one payment after PayTypeSelectActivity. initView reads the order number, amount, balance
 * flag and chosen PayTypeBean from the intent, and queryPayInfo asks the server for payment data,
 * whose reply goes to PayOrderCallback. startWxPay and startUnionPay turn a server reply string
 * into a WeChat Pay launch or a UnionPay control launch. Results come back as PayResultEvent posts
 * on EventBus, including those that onActivityResult builds from the UnionPay control, and lead to
 * the success or failure page.
 */
package com.welmelor.caiiyuan.ui.shoppingcart;

import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.galvolin.core.net.ApiUrls;
import com.galvolin.core.net.RequestClient;
import com.galvolin.core.utils.AndroidUtils;
import com.galvolin.core.utils.LogUtil;
import com.lidroid.xutils.http.RequestParams;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.WelmeLorApplication;
import com.welmelor.caiiyuan.bean.PayTypeBean;
import com.welmelor.caiiyuan.bean.UserCenterBean;
import com.welmelor.caiiyuan.cart.EventReporter;
import com.welmelor.caiiyuan.ui.pay.PayResultEvent;
import com.welmelor.caiiyuan.ui.pay.wxpay.WxPayLauncher;
import com.welmelor.caiiyuan.ui.pay.wxpay.WxPayRequest;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;
import com.ypy.eventbus.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付中页面
 */
public class PayingActivity extends PayStatusActivity {

    double amount;
    PayTypeBean payType;
    boolean isRecharge;
    private String orderNo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_paying;
    }

    @Override
    protected void initView() {
        setTitle2("支付中");
        EventBus.getDefault().register(this);

        Intent intent = getIntent();
        if (intent != null) {
            orderNo = intent.getStringExtra("orderNo");
            // amount falls back to -1 and payType stays null when the extras are missing.
            amount = intent.getDoubleExtra("amount", -1);
            isRecharge = intent.getBooleanExtra("recharge", false);
            payType = (PayTypeBean) intent.getSerializableExtra("payType");
        }

        queryPayInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        /*************************************************
         * 处理银联手机支付控件返回的支付结果
         ************************************************/
        if (data == null) {
            return;
        }

        /*
         * 支付控件返回字符串:success、fail、cancel 分别代表支付成功，支付失败，支付取消
		 */
        String str = data.getExtras().getString("pay_result");
        // Only these three strings post a result, always under payment number "18"; fail and
        // cancel both count as failure, and any other string posts nothing.
        if (str.equalsIgnoreCase("success")) {
            EventBus.getDefault().post(new PayResultEvent("18", true));
        } else if (str.equalsIgnoreCase("fail")) {
            EventBus.getDefault().post(new PayResultEvent("18", false));
        } else if (str.equalsIgnoreCase("cancel")) {
            EventBus.getDefault().post(new PayResultEvent("18", false));
        }
    }

    /**
     * 获取支付信息
     */
    private void queryPayInfo() {
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("userKey", getApp().getUserKey());
        params.addQueryStringParameter("clientIp", AndroidUtils.getIpAddress2(context));
        // The balance flag is sent as "1" or "0".
        params.addQueryStringParameter("isChargePay", isRecharge ? "1" : "0");
        params.addQueryStringParameter("orderNo", orderNo);
        if (payType != null) {
            // Channel and payment code are sent only when a row was chosen; balance-only payments
            // arrive here with payType null.
            params.addQueryStringParameter("paychannel", payType.getPaymentNo());
            params.addQueryStringParameter("paymentCode", payType.getPaymentType());
        }

        new RequestClient(context, params)
                .get(ApiUrls.QUERY_PAY_INFO, new PayOrderCallback(this,
                        context, new PayOrderTypeToken(this).getType(), true));
    }

    private void queryUserInfo() {
        RequestParams params = new RequestParams();
        // Requests user info by POST with an empty lotteryId; the reply goes to
        // BaseResponseCallback.
        params.addQueryStringParameter("userKey",  WelmeLorApplication.getInstance2(context).getUserKey());
        params.addQueryStringParameter("lotteryId", "");
        new RequestClient(context, params)
                .post(ApiUrls.QUERY_USER_INFO, new BaseResponseCallback(this,
                        context, new BaseTypeToken(this).getType(), false));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(PayResultEvent event) {
        if (event.isSuccess()) {
            // A "-1" event is a balance payment, and its toast shows only when the current balance
            // still exceeds the amount; every other payment number always toasts.
            if (TextUtils.equals(event.getPayType(), "-1")) {
                if (getApp().getBalance() > amount)
                    showToast("余额支付成功");
            } else
                showToast("支付成功");
            // An empty UserCenterBean is posted on both outcomes to notify its subscribers; only
            // success also reports event "4".
            EventBus.getDefault().post(new UserCenterBean());
            EventReporter.reportEvent(context, "4");
            Intent i = new Intent(context, PaySuccessActivity.class);
            i.putExtra("orderNo", orderNo);
            i.putExtra("payType", payType);
            i.putExtra("amount", amount);
            startActivity(i);
            finish();
        } else {
            showToast("支付失败");
            EventBus.getDefault().post(new UserCenterBean());
            Intent i = new Intent(context, PayFailureActivity.class);
            i.putExtra("orderNo", orderNo);
            i.putExtra("payType", payType);
            i.putExtra("amount", amount);
            // The area is read from the incoming intent here because it is not kept in a field.
            i.putExtra("area", getIntent().getStringExtra("area"));
            startActivity(i);
            finish();
        }
    }

    /**
     * 微信支付
     */
    final void startWxPay(String result) {
        try {
            // Backslashes are stripped before parsing, so the reply must be valid JSON once
            // unescaped; a parse failure is only logged and no payment starts.
            result = result.replace("\\", "");
            JSONObject json = new JSONObject(result);
            String appApi = json.getString("app_Api");
            WxPayRequest pay = JSON.parseObject(appApi, WxPayRequest.class);
            new WxPayLauncher(context, pay).launch();
        } catch (JSONException e) {
            LogUtil.debug(e.getMessage());
        }
    }

    /**
     * 银联支付
     */
    final void startUnionPay(String result) {
        try {
            result = result.replace("\\", "");
            LogUtil.debug(result);
            JSONObject json = new JSONObject(result);
            // The tn value goes to the UnionPay control, whose result returns through
            // onActivityResult above; a parse failure is only logged.
            String tn = json.getString("tn");
            UPPayAssistEx.startPayByJAR(this, PayActivity.class, null, null, tn, "00");
        } catch (JSONException e) {
            LogUtil.debug(e.getMessage());
        }
    }
}
