/*
 * Verifies a phone number and sends it with a password to member.bind for the current session.
 * sendCode checks the number, starts a two-minute countdown on the get-code button and requests an
 * SMS code in the "common" context. registerAccount checks the number, a six-digit code and the
 * password, then posts them with the session token and an encrypted password. The login link is
 * hidden, and a checkbox switches how the password field is shown. initView reads the OPEN_ID,
 * LOGIN_TYPE and NICK_NAME extras into fields.
 */
package com.welmelor.caiiyuan.ui.v14.user;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvolin.core.net.ApiRequest;
import com.galvolin.core.utils.EncryptUtils;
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

public class CheckPhoneV14Activity extends WelmeLorActivity {

    @ViewInject(R.id.register_edit_phnum)
    private EditText phoneEdit;
    @ViewInject(R.id.register_edit_vercode)
    private EditText codeEdit;
    @ViewInject(R.id.register_edit_passwd)
    private EditText passwordEdit;
    @ViewInject(R.id.register_get_vercode)
    private TextView getCodeButton;
    @ViewInject(R.id.register_title)
    private TitleView titleView;
    @ViewInject(R.id.register_login_tv)
    private TextView loginTv;
    @ViewInject(R.id.register_show_pd)
    private CheckBox showPasswordCheck;

    private String phoneNum;
    /**
     * Built in initView; each valid sendCode starts it, and onDestroy cancels it.
     */
    CheckPhoneCountDownTimer countDownTimer;

    private String openId;
    private String loginType;
    private String nickName;

    @ViewInject(R.id.register_bg)
    private ImageView bgImage;
    private BackgroundImageHelper bgHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.v14_register_activity_layout;
    }

    @Override
    protected void initView() {
        // 头部样式设置
        titleView.setTitleText("验证手机");

        countDownTimer = new CheckPhoneCountDownTimer(120000, 1000);
        loginTv.setVisibility(View.GONE);

        // The box is unchecked and togglePasswordVisibility is applied once before the listener is
        // attached, so the field starts in plain-text mode without the listener firing.
        showPasswordCheck.setChecked(false);
        togglePasswordVisibility();
        showPasswordCheck.setOnCheckedChangeListener(checkedListener);

        openId = getIntent().getStringExtra("OPEN_ID");
        loginType = getIntent().getStringExtra("LOGIN_TYPE");
        nickName = getIntent().getStringExtra("NICK_NAME");

        bgHelper = new BackgroundImageHelper(bgImage);
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @Override
    protected void onDestroy() {
        countDownTimer.cancel();
        super.onDestroy();
    }

    @OnClick({R.id.register_get_vercode, R.id.register_delete_iv, R.id.register_confirm_btn})
    private void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.register_get_vercode:
                sendCode();
                break;
            case R.id.register_delete_iv:
                phoneEdit.setText("");
                break;
            case R.id.register_confirm_btn:
                registerAccount();
                break;
        }
    }

    /**
     * Routes every check change to togglePasswordVisibility, which reads the box state itself
     * rather than using isChecked.
     */
    private CompoundButton.OnCheckedChangeListener checkedListener = new CompoundButton
            .OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            togglePasswordVisibility();
        }
    };

    /**
     * Checked hides the password behind dots and unchecked shows it plainly; either way the cursor
     * is put back at the end of the text after the switch.
     */
    final void togglePasswordVisibility() {
        if (showPasswordCheck.isChecked()) {
            //选中时，密码为圆点显示
            passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            Editable etable = passwordEdit.getText();
            Selection.setSelection(etable, etable.length());
        } else {
            //未选中时，密码明文显示
            passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            Editable etable = passwordEdit.getText();
            Selection.setSelection(etable, etable.length());
        }
    }

    private void goToLogin() {
        startActivity(new Intent(CheckPhoneV14Activity.this, LoginV14Activity.class));
        finish();
    }

    /**
     * matches() accepts exactly six digits, so "1234567" and "x123456" are rejected.
     */
    private boolean isValidCode(String input) {
        Pattern p = Pattern.compile("\\d{" + 6 + "}");
        Matcher m = p.matcher(input);
        return m.matches();
    }

    private String readPhone() {
        // Trims the text and removes every space and dash, so "138 0013-8000" becomes
        // "13800138000"; the value is also stored in phoneNum.
        phoneNum = phoneEdit.getText().toString().trim().replace(" ", "").replace("-", "");
        return phoneNum;
    }

    private void sendCode() {
        readPhone();
        if (TextUtils.isEmpty(phoneNum)) {
            showToast("手机号不能为空");
            return;
        } else if (!ValidateUtils.isMobileNo(phoneNum)) {
            showToast("非法手机号");
            return;
        }

        // The countdown starts once the number passes validation, before the SMS request is
        // issued.
        countDownTimer.start();

        RequestParams params = new RequestParams();
        params.addQueryStringParameter("mobileNo", phoneNum);
        params.addQueryStringParameter("smsContext", "common");
        new ApiRequest(context, params, "common.sms",
                new CheckPhoneSmsCallback(this, context, new CheckPhoneSmsType(this)
                        .getType(), false, false)).get();
    }

    private void registerAccount() {
        readPhone();
        // The password loses every space but is otherwise kept as typed, so "ab 12 34" becomes
        // "ab1234" and meets the six-character minimum.
        String passwd = passwordEdit.getText().toString().replace(" ", "");
        if (TextUtils.isEmpty(phoneNum)) {
            showToast("手机号不能为空");
            return;
        } else if (!ValidateUtils.isMobileNo(phoneNum)) {
            showToast("非法手机号");
            return;
        }

        String canVer = codeEdit.getText().toString().trim().replace(" ", "").replace("-", "");
        if (TextUtils.isEmpty(canVer)) {
            showToast("验证码不能为空");
            return;
        } else if (!isValidCode(canVer)) {
            showToast("非法验证码");
            return;
        }

        // Empty and too-short passwords get different toasts, so a five-character password stops
        // here. Only a password of six or more characters is then checked for Chinese characters.
        if (TextUtils.isEmpty(passwd) || passwd.length() < 6) {
            if (TextUtils.isEmpty(passwd)) {
                showToast("密码不能为空");
                return;
            } else {
                showToast("密码不能少于6位");
                return;
            }
        } else if (containsChinese(passwd)) {
            showToast("密码不能包含汉字");
            return;
        }

        RequestParams params = new RequestParams();
        params.addQueryStringParameter("mobileNo", phoneNum);
        params.addQueryStringParameter("vCode", canVer);
        // The request carries the current user's token, an empty user name and the password.
        params.addQueryStringParameter("_tk", getApp().getToken());
        params.addQueryStringParameter("userName", "");
        // The encrypted password goes in the POST body, while the number, code, token and empty
        // user name stay in the query string.
        params.addBodyParameter("password", EncryptUtils.encrypt(passwd));
        new ApiRequest(context, params, "member.bind", new CheckPhoneBindCallback(this, context, new CheckPhoneBindType(this).getType(), true, false)).post();

    }

    /**
     * find() succeeds on any single character in the U+4E00 to U+9FA5 range anywhere in the
     * string, so "abc中123" is rejected.
     */
    private boolean containsChinese(String str) {
        Pattern pat = Pattern.compile("[\u4e00-\u9fa5]");
        Matcher matcher = pat.matcher(str);
        return matcher.find();
    }


    /**
     * Drives the get-code button: each tick disables it and shows the whole seconds left, and the
     * finish re-enables it with a retry label.
     */
    class CheckPhoneCountDownTimer extends CountDownTimer {
        public CheckPhoneCountDownTimer(long millisInFuture, long countDownInterval) {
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
