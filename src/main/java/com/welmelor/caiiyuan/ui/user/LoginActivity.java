/*
 * Signs a user in with a phone number and a six-digit SMS code, plus an optional invitation code.
 * sendCode checks the number, starts a two-minute countdown and requests a code. login checks the
 * number again and then the code, and sends all three values to LOGIN through LoginCallback. Both
 * methods read the number through readPhone, which also stores it in phoneNumber. The other-login
 * screen is started for a result, and its RESULT_OK closes this screen with RESULT_OK too.
 */
package com.welmelor.caiiyuan.ui.user;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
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

/**
 * 登陆
 *
 */
public class LoginActivity extends WelmeLorActivity {


    private static final int OTHER_LOGIN_REQUEST_CODE = 1;

    @ViewInject(R.id.phoneEdit)
    private EditText phoneEdit;

    @ViewInject(R.id.verificationCodeEdit)
    private EditText verificationCodeEdit;

    @ViewInject(R.id.sendCodeText)
    TextView sendCodeText;

    @ViewInject(R.id.invitationCodeEdit)
    private EditText invitationCodeEdit;

    @ViewInject(R.id.loginButton)
    Button loginButton;

    @OnClick({R.id.loginButton, R.id.sendCodeText, R.id.otherLoginButton, R.id.backButton})
    private void onClick(View v) {

        switch (v.getId()) {
            case R.id.backButton:
                onBackPressed();
                break;
            case R.id.otherLoginButton:
                goOtherLogin();
                break;
            case R.id.loginButton:
                login();
                break;
            case R.id.sendCodeText:
                sendCode();
                break;
        }
    }

    /**
     * Created in init and cancelled in onDestroy.
     */
    LoginCountDownTimer countDownTimer;


    /**
     * Last number read by readPhone, with spaces and hyphens removed.
     */
    String phoneNumber;

    @Override
    protected int getLayoutId() {

        return R.layout.activity_login;
    }

    @Override
    protected void init() {


        // 120000 ms in total, ticking every 1000 ms, which gives 120 ticks.
        countDownTimer = new LoginCountDownTimer(this, 2 * 60 * 1000, 1000);
        phoneEdit.addTextChangedListener(phoneWatcher);
        verificationCodeEdit.addTextChangedListener(verificationWatcher);
    }



    /**
     * Field initializers run when the activity is constructed, so both watchers exist before init
     * attaches them.
     */
    TextWatcher verificationWatcher = new CodeTextWatcher(this);
    boolean verificationWatcherAttached;

    /**
     * Uses matches(), so the whole input must be exactly six digits: "123456" passes, "1234567" does not.
     */
    private boolean isVerificationCodeValid(String code) {
        // The pattern is compiled again on every call.
        Pattern p = Pattern.compile("\\d{6}");
        Matcher m = p.matcher(code);
        return m.matches();
    }

    // 触发其他登录
    private void goOtherLogin() {
        Intent intent = new Intent(context, OtherLoginActivity.class);
        startActivityForResult(intent, OTHER_LOGIN_REQUEST_CODE);
    }

    // 登录
    private void login() {
        // validate
        readPhone();
        if (TextUtils.isEmpty(phoneNumber)) {
            showToast("手机号不能为空");
            return;
        } else if (!ValidateUtils.isMobileNo(phoneNumber)) {
            showToast("非法手机号");
            return;
        }
        // The code is cleaned like the phone number, so "123 456" becomes "123456" and passes.
        String code = verificationCodeEdit.getText().toString().trim().replace(" ", "").replace("-", "");
        if (TextUtils.isEmpty(code)) {
            showToast("验证码不能为空");
            return;
        } else if (!isVerificationCodeValid(code)) {
            showToast("非法验证码");
            return;
        }

        // Sent as typed, without trimming, and it may be empty since nothing checks it.
        String inviteCode = invitationCodeEdit.getText().toString();
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("invitationCode", inviteCode);
        params.addQueryStringParameter("phoneNum", phoneNumber);
        params.addQueryStringParameter("verificationCode", code);

        new RequestClient(
                context,
                params)
                .get(
                        ApiUrls.LOGIN,
                        new LoginCallback(
                                this,
                                context,
                                new LoginTypeReference(this).getType(),
                                true));
    }

    TextWatcher phoneWatcher = new PhoneTextWatcher(this);
    boolean phoneWatcherAttached;

    private String readPhone() {
        phoneNumber = phoneEdit.getText().toString().trim().replace(" ", "").replace("-", "");

        return phoneNumber;
    }

    private void sendCode() {
        readPhone();
        if (TextUtils.isEmpty(phoneNumber)) {
            showToast("手机号不能为空");
            return;
        } else if (!ValidateUtils.isMobileNo(phoneNumber)) {
            showToast("非法手机号");
            return;
        }

        // The countdown starts before the request goes out, so it runs whether or not the send
        // succeeds.
        countDownTimer.start();

        RequestParams params = new RequestParams();
        params.addQueryStringParameter("phoneNum", phoneNumber);
        params.addQueryStringParameter("type", "1");
        new RequestClient(
                context,
                params)
                .get(
                        ApiUrls.SEND_VERIFICATION_CODE,
                        new VerCodeCallback(
                                this,
                                context,
                                new VerCodeTypeReference(this).getType(),
                                false));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // 其它登录返回
        if (OTHER_LOGIN_REQUEST_CODE == requestCode && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels any running countdown before the activity is torn down.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    Dialog dialog;

    /**
     * Builds and shows a new dialog on each call, replacing the dialog field. The close button is
     * looked up only after setContentView, because the button comes from that layout.
     */
    final void showDialog() {
        dialog = new Dialog(this, R.style.CustomerDialog);
        dialog.setContentView(R.layout.dialog_login);
        dialog.show();

        Button button = (Button) dialog.findViewById(R.id.closeButton);
        button.setOnClickListener(new LoginHomeClickListener(this));

    }


    @Override
    public boolean isLoginRequired() {

        return false;
    }
}
