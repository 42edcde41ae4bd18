/*
 * Binds a phone number to the logged-in account in two steps. First the user requests an SMS code
 * for the number, which starts a 120-second countdown that locks the request button. Then the
 * number, a six-digit code and the customer name are sent to member.bind. On a success code the
 * screen posts a bindSuccess message and closes. Both steps normalize and validate the number the
 * same way, and the timer created in init is cancelled in onDestroy.
 */
package com.welmelor.caiiyuan.ui.v21.user;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galvolin.core.net.ApiRequest;
import com.galvolin.core.net.ResponseCallback;
import com.galvolin.core.utils.ValidateUtils;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.welmelor.caiiyuan.Const;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.bean.ResponseBean;
import com.welmelor.caiiyuan.ui.WelmeLorActivity;
import com.welmelor.caiiyuan.widget.BackgroundImageHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 用户绑定手机
 */
public class BindMobileActivity extends WelmeLorActivity {

    private BackgroundImageHelper loadingDialog;

    @ViewInject(R.id.bind_mobile_num)
    private EditText mobileEdit;

    @ViewInject(R.id.bind_mobile_get_ver)
    private EditText verifyCodeEdit;

    @ViewInject(R.id.setting_bind_getver_tv)
    private TextView verifyCodeButton;

    /**
     * Holds the normalized number, refreshed by getMobileNo; both request methods call getMobileNo
     * first and then read this field.
     */
    private String mobileNo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_mobile_layout;
    }

    @Override
    protected void init() {
        setTitle2("绑定手机");
        rightImage.setText("绑定");
        // Counts down 120000 ms in 1000 ms steps, so the button text can show the seconds left.
        countDownTimer = new SmsCountDownTimer(120*1000, 1000);

        // rightImage, labelled 绑定, runs the same bindMobile as the confirm button.
        rightImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindMobile();
            }
        });
    }

    @OnClick(value = {R.id.setting_bind_delete_iv, R.id.setting_bind_getver_tv,
            R.id.bound_confirm_btn})
    private void onItemClick(View view) {
        switch (view.getId()) {
            case R.id.setting_bind_delete_iv:
                mobileEdit.setText("");
                break;
            case R.id.setting_bind_getver_tv:
                requestVerifyCode();
                break;
            case R.id.bound_confirm_btn:
                bindMobile();
                break;
        }
    }

    /**
     * Uses matches(), so only input of exactly six digits passes; "1234567" is rejected.
     */
    private boolean isVerifyCodeValid(String verifyCode) {
        Pattern pattern = Pattern.compile("\\d{6}");
        Matcher matcher = pattern.matcher(verifyCode);
        return matcher.matches();
    }

    private String getMobileNo() {
        // Trims the ends and removes every space and dash, e.g. 138 1234-5678 becomes 13812345678.
        mobileNo = mobileEdit.getText().toString().trim()
                .replace(" ", "").replace("-", "");

        return mobileNo;
    }

    /**
     * 请求验证码
     */
    private void requestVerifyCode() {
        getMobileNo();

        if (TextUtils.isEmpty(mobileNo)) {
            showToast("手机号不能为空");
            return;
        }

        if (!ValidateUtils.isMobileNo(mobileNo)) {
            showToast("非法手机号");
            return;
        }

        // The countdown starts before the request is sent, so the button stays locked for the full
        // period whatever the response.
        countDownTimer.start();

        RequestParams params = new RequestParams();
        params.addQueryStringParameter("mobileNo", mobileNo);
        params.addQueryStringParameter("smsContext", "bind");

        new ApiRequest(context, params, "common.sms",
                new ResponseCallback<String>(context, new TypeToken<String>() {
                }.getType(), false, true) {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo,
                                          String response) {
                        super.onSuccess(responseInfo, response);
                        // A successful request clears the code field, so a code typed for an
                        // earlier SMS is not submitted.
                        verifyCodeEdit.setText("");
                    }
                }).execute();
    }

    final void bindMobile() {
        getMobileNo();
        if (TextUtils.isEmpty(mobileNo)) {
            showToast("手机号不能为空");
            return;
        }

        if (!ValidateUtils.isMobileNo(mobileNo)) {
            showToast("非法手机号");
            return;
        }

        // The code gets the same space and dash stripping, so 123 456 passes the six-digit check.
        String verifyCode = verifyCodeEdit.getText().toString().trim()
                .replace(" ", "").replace("-", "");
        if (TextUtils.isEmpty(verifyCode)) {
            showToast("验证码不能为空");
            return;
        }

        if (!isVerifyCodeValid(verifyCode)) {
            showToast("非法验证码");
            return;
        }

        RequestParams params = new RequestParams();
        params.addQueryStringParameter("mobileNo", mobileNo);
        params.addQueryStringParameter("vCode", verifyCode);
        params.addQueryStringParameter("userName", getApp().getCustomerName());

        new ApiRequest(context, params, "member.bind",
                new ResponseCallback<ResponseBean>(context,
                        new TypeToken<ResponseBean>() {
                        }.getType(), true, false) {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo,
                                          ResponseBean response) {
                        super.onSuccess(responseInfo, response);
                        if (response != null) {
                            // The server's message is shown whatever the code; only
                            // Const.RESPONSE_SUCCESS_CODE goes on to notify and close.
                            showToast(response.getMsg());
                            if (response.getCode() == Const.RESPONSE_SUCCESS_CODE) {
                                // The map carries module android and action bindSuccess and is
                                // sent through sendMessageToActivity before finish.
                                Map<String, Object> params = new HashMap<String, Object>();
                                params.put(Const.KEY_MODULE, "android");
                                params.put(Const.KEY_ACTION, "bindSuccess");
                                sendMessageToActivity(params);
                                finish();
                            }
                        }
                    }
                }).execute();
    }

    /**
     * 倒计时
     */
    SmsCountDownTimer countDownTimer;

    @Override
    protected void onDestroy() {
        // Cancelling stops further onTick and onFinish calls from touching views after the
        // activity is gone.
        countDownTimer.cancel();
        super.onDestroy();
    }

    /**
     * Drives the request button. Each tick disables it and shows the whole seconds left by integer
     * division, e.g. 119500 ms shows 119. onFinish re-enables the button with the text 重新获取.
     */
    class SmsCountDownTimer extends CountDownTimer {

        /**
         * @param millisInFuture    倒数总数
         * @param countDownInterval 时间间隔
         */
        public SmsCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            verifyCodeButton.setText("重新获取");
            verifyCodeButton.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            verifyCodeButton.setClickable(false);
            verifyCodeButton.setText("正在获取" + millisUntilFinished / 1000 + "秒");
        }

    }
}
