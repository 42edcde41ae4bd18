/*
 * Binds a mobile number to the logged-in account in two steps. sendCode checks the number, starts
 * a two-minute countdown on the get-code button and requests an SMS code in the "bind" context.
 * bindPhone checks the number again, plus a six-digit code, and sends both with the user's name to
 * member.bind. Both steps read the number through readPhone, which stores it in phoneNum.
 * onDestroy cancels the countdown.
 */
package com.welmelor.caiiyuan.ui.v14.user;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvolin.core.net.ApiRequest;
import com.galvolin.core.utils.ValidateUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.ui.WelmeLorActivity;
import com.welmelor.caiiyuan.widget.BackgroundImageHelper;
import com.welmelor.caiiyuan.widget.TitleView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 绑定手机
 */
public class BoundPhoneV14Activity extends WelmeLorActivity {

    @ViewInject(R.id.bound_edit_phone_num)
    private EditText phoneEdit;
    @ViewInject(R.id.bound_edit_vercode)
    private EditText codeEdit;
    @ViewInject(R.id.bound_get_vercode)
    private TextView getCodeButton;
    @ViewInject(R.id.bound_title)
    private TitleView titleView;


    private String phoneNum;
    /**
     * Built once in initView; each valid sendCode starts it, and onDestroy cancels it when it
     * exists.
     */
    BoundPhoneCountDownTimer countDownTimer;

    @ViewInject(R.id.bound_bg)
    private ImageView bgImage;
    private BackgroundImageHelper bgHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.v14_bound_phone_activity_layout;
    }

    @Override
    protected void initView() {
        // 头部样式设置
        titleView.setTitleText("绑定手机");

        // 120000 ms in total with 1000 ms ticks gives a two-minute countdown shown in whole
        // seconds.
        countDownTimer = new BoundPhoneCountDownTimer(120000, 1000);

        bgHelper = new BackgroundImageHelper(bgImage);
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R.id.bound_get_vercode, R.id.bound_confirm_btn, R.id.bound_delete_iv})
    private void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.bound_delete_iv:
                phoneEdit.setText("");
                break;
            case R.id.bound_get_vercode:
                sendCode();
                break;
            case R.id.bound_confirm_btn:
                bindPhone();
                break;
        }
    }


    private boolean isValidCode(String input) {
        // matches() requires the whole input to be exactly six digits, so "1234567" and "a123456" fail.
        Pattern p = Pattern.compile("\\d{" + 6 + "}");
        Matcher m = p.matcher(input);
        return m.matches();
    }

    private String readPhone() {
        // Trims the text, then removes every space and dash, so "138 0013-8000" becomes
        // "13800138000"; the result is also kept in phoneNum for the caller.
        phoneNum = phoneEdit.getText().toString().trim().replace(" ", "").replace("-", "");
        return phoneNum;
    }

    private void sendCode() {
        readPhone();
        // An empty number and an invalid one each get their own toast, and either returns before
        // the timer starts or any request goes out.
        if (TextUtils.isEmpty(phoneNum)) {
            showToast("手机号不能为空");
            return;
        } else if (!ValidateUtils.isMobileNo(phoneNum)) {
            showToast("非法手机号");
            return;
        }

        // The countdown starts as soon as the number passes, before the SMS request is issued, so
        // the button is disabled from the first tick.
        countDownTimer.start();

        RequestParams params = new RequestParams();
        params.addQueryStringParameter("mobileNo", phoneNum);
        params.addQueryStringParameter("smsContext", "bind");
        new ApiRequest(context, params, "common.sms",
                new BoundPhoneSmsCallback(this, context, new BoundPhoneSmsType(this)
                        .getType(), false, true)).get();
    }

    private void bindPhone() {
        readPhone();
        if (TextUtils.isEmpty(phoneNum)) {
            showToast("手机号不能为空");
            return;
        } else if (!ValidateUtils.isMobileNo(phoneNum)) {
            showToast("非法手机号");
            return;
        }

        // The code is cleaned the same way as the phone number, so "123 456" is checked as
        // "123456".
        String canVer = codeEdit.getText().toString().trim().replace(" ", "").replace("-", "");
        if (TextUtils.isEmpty(canVer)) {
            showToast("验证码不能为空");
            return;
        } else if (!isValidCode(canVer)) {
            showToast("非法验证码");
            return;
        }

        RequestParams params = new RequestParams();
        params.addQueryStringParameter("mobileNo", phoneNum);
        params.addQueryStringParameter("vCode", canVer);
        // The logged-in user's name goes into the bind request.
        params.addQueryStringParameter("userName", getApp().getCustomerName());
        // Sent by GET, with the number, the code and the user name all in the query string.
        new ApiRequest(context, params, "member.bind", new BoundPhoneBindCallback(this, context, new BoundPhoneBindType(this).getType(), true, false)).get();
    }

    /**
     * Drives the get-code button: each tick disables it and shows the whole seconds left, and the
     * finish re-enables it with a retry label.
     */
    class BoundPhoneCountDownTimer extends CountDownTimer {
        public BoundPhoneCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            getCodeButton.setText("重新获取");
            getCodeButton.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            getCodeButton.setClickable(false);
            // Integer division truncates, so 119400 ms left shows "119秒".
            getCodeButton.setText((millisUntilFinished / 1000) + "秒");
        }
    }
}
