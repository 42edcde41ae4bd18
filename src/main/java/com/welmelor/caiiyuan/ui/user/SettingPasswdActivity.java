/*
 * Lets a user set a new password using a verification code. The phone field is pre-filled from the
 * app's customer name. The send-code button validates the phone, starts the countdown and requests
 * a code. Submit checks both password fields and the code, then posts them together with the
 * phone. SettingVerCodeCallback and SettingPasswdCallback handle the replies, and readPhone is the
 * one place where the phone text is normalised and cached.
 */
package com.welmelor.caiiyuan.ui.user;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galvolin.core.net.ApiUrls;
import com.galvolin.core.net.RequestClient;
import com.galvolin.core.utils.ValidateUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.ui.WelmeLorActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SettingPasswdActivity extends WelmeLorActivity {

    @ViewInject(R.id.et_phone)
    private EditText phoneInput;
    @ViewInject(R.id.et_code)
    private EditText codeInput;
    @ViewInject(R.id.et_password1)
    private EditText newPasswordInput;
    @ViewInject(R.id.et_password2)
    private EditText confirmPasswordInput;

    /**
     * Package-private so that SettingCountDownTimer can change this button's label and whether it
     * can be clicked.
     */
    @ViewInject(R.id.btn_send_code)
    TextView sendCodeButton;
    /**
     * Created once in initViews, so it exists before the send button can be used, and cancelled in
     * onDestroy.
     */
    private SettingCountDownTimer countDownTimer;
    /**
     * The last normalised phone number; only readPhone writes it.
     */
    private String phone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_passwd;
    }

    @OnClick({R.id.btn_submit, R.id.btn_send_code})
    private void onButtonClick(View view) {
        switch (view.getId()) {
            case R.id.btn_send_code:
                sendVerificationCode();
                break;
            case R.id.btn_submit:
                resetPassword();
                break;
        }
    }

    /**
     * matches() tests the whole string against exactly six digits, so "123456" passes while
     * "12345" and "1234567" fail.
     */
    private boolean isValidCode(String code) {
        Pattern p = Pattern.compile("\\d{6}");
        Matcher m = p.matcher(code);
        return m.matches();
    }

    private void resetPassword() {
        String password1 = newPasswordInput.getText().toString().trim();
        String password2 = confirmPasswordInput.getText().toString().trim();

        if (TextUtils.isEmpty(password1)) {
            showToast("新密码不能为空");
            return;
        }
        if (TextUtils.isEmpty(password2)) {
            showToast("确认密码不能为空");
            return;
        }
        if (!password1.equals(password2)) {
            showToast("两次输入密码不一致");
            return;
        }

        String vercode = codeInput.getText().toString().trim();
        // Spaces and hyphens are stripped before the checks, so "123 456" becomes "123456" and is
        // accepted.
        vercode = vercode.replace(" ", "").replace("-", "");
        if (TextUtils.isEmpty(vercode)) {
            showToast("验证码不能为空");
            return;
        }

        if (!isValidCode(vercode)) {
            showToast("非法验证码");
            return;
        }

        // The password goes in the request body, while the phone and the code go in the query
        // string.
        RequestParams params = new RequestParams();
        params.addBodyParameter("password", password1);
        // readPhone reads the field again, so the number sent is whatever is typed at this moment,
        // normalised the same way as when the code was sent.
        params.addQueryStringParameter("phoneNum", readPhone());
        params.addQueryStringParameter("verificationCode", vercode);

        RequestClient httpTool = new RequestClient(context, params);
        SettingPasswdCallback callback = new SettingPasswdCallback(this, context,
                new SettingPasswdTypeRef(this).getType(), true);
        httpTool.post(ApiUrls.SET_PASSWORD, callback);
    }

    @Override
    protected void initViews() {

        setTitle2("设置密码");

        phoneInput.setText(getApp().getCustomerName());
        // 120000 ms in total, with a tick every 1000 ms.
        countDownTimer = new SettingCountDownTimer(this, 2 * 60 * 1000, 1000);
    }

    private String readPhone() {
        phone = phoneInput.getText().toString().trim();
        // Strips spaces and hyphens, so "12 34-56" becomes "123456", and stores the result in
        // phone as a side effect.
        phone = phone.replace(" ", "").replace("-", "");
        return phone;
    }

    private void sendVerificationCode() {

        // Called for its side effect on phone, which the checks below read.
        readPhone();

        if (TextUtils.isEmpty(phone)) {
            showToast("手机号不能为空");
            return;
        }

        if (!ValidateUtils.isMobileNumber(phone)) {
            showToast("非法手机号");
            return;
        }

        // The countdown starts before the request goes out, so the button stays locked even if the
        // request later fails.
        countDownTimer.start();

        RequestParams params = new RequestParams();
        params.addQueryStringParameter("phoneNum", phone);
        params.addQueryStringParameter("second", "60");

        RequestClient httpTool = new RequestClient(context, params);
        SettingVerCodeCallback callback = new SettingVerCodeCallback(this, context,
                new SettingVerCodeTypeRef(this).getType(), false);

        httpTool.get(ApiUrls.SEND_VERIFICATION_CODE, callback);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops later ticks from touching the button after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

}
