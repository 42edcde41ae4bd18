/*
 * Resets the password of an account identified by its phone number. sendCode checks the number,
 * starts a two-minute countdown on the get-code button and requests an SMS code in the "reset"
 * context. resetPassword checks the number, a six-digit code and the new password, then posts them
 * to member.password.reset. A checkbox switches how the password field is shown, and onDestroy
 * cancels the countdown.
 */
package com.welmelor.caiiyuan.ui.v14.user;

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

/**
 * 找密码
 */
public class ForgetPasswdV14Activity extends WelmeLorActivity {

    @ViewInject(R.id.forget_edit_phone_num)
    private EditText phoneEdit;
    @ViewInject(R.id.forget_edit_vercode)
    private EditText codeEdit;
    @ViewInject(R.id.forget_edit_passwd)
    private EditText passwordEdit;
    @ViewInject(R.id.forget_get_vercode)
    private TextView getCodeButton;
    @ViewInject(R.id.forget_title)
    private TitleView titleView;
    @ViewInject(R.id.forget_show_pd)
    private CheckBox showPasswordCheck;

    private String phoneNum;
    /**
     * Created in initView; each valid sendCode starts it, and onDestroy cancels it only when it
     * exists.
     */
    private ForgetPasswdCountDownTimer countDownTimer;

    @ViewInject(R.id.forget_bg)
    private ImageView bgImage;
    private BackgroundImageHelper bgHelper;

    @Override
    public boolean showTitleBar() {
        return false;
    }

    /** Reached by a user who is not logged in. */
    @Override
    public boolean isLoginRequired() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.v14_forget_pd_activity_layout;
    }

    @Override
    protected void initView() {
        // 头部样式设置
        titleView.setTitleText("找回密码");

        // 120000 ms in total with 1000 ms ticks gives a two-minute countdown shown in whole
        // seconds.
        countDownTimer = new ForgetPasswdCountDownTimer(120000, 1000);

        // The box is unchecked and the visibility applied once before the listener is attached, so
        // the field starts in plain-text mode without the listener firing.
        showPasswordCheck.setChecked(false);
        togglePasswordVisibility();
        showPasswordCheck.setOnCheckedChangeListener(checkedListener);

        bgHelper = new BackgroundImageHelper(bgImage);
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R.id.forget_get_vercode, R.id.forget_confirm_btn, R.id.forget_delete_iv})
    private void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.forget_delete_iv:
                phoneEdit.setText("");
                break;
            case R.id.forget_get_vercode:
                sendCode();
                break;
            case R.id.forget_confirm_btn:
                resetPassword();
                break;
        }
    }

    private CompoundButton.OnCheckedChangeListener checkedListener = new CompoundButton
            .OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            togglePasswordVisibility();
        }
    };

    /**
     * Checked shows dots and unchecked shows plain text; in both branches the cursor is put back
     * at the end of the password after the switch.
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

    private boolean isValidCode(String input) {
        // matches() requires exactly six digits, so longer inputs such as "1234567" fail.
        Pattern p = Pattern.compile("\\d{" + 6 + "}");
        Matcher m = p.matcher(input);
        return m.matches();
    }

    private String readPhone() {
        // Trims the text and removes every space and dash, so "138 0013-8000" becomes
        // "13800138000"; the value is also kept in phoneNum.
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
        params.addQueryStringParameter("smsContext", "reset");
        new ApiRequest(context, params, "common.sms",
                new ForgetPasswdSmsCallback(this, context, new ForgetPasswdSmsType(this)
                        .getType(), false, false)).get();
    }

    private void resetPassword() {
        readPhone();
        // Every space is removed but nothing else changes, so "ab 12 34" becomes "ab1234", six
        // characters long.
        String newPassword = passwordEdit.getText().toString().replace(" ", "");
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

        // Empty and too-short passwords get separate toasts; only a password of six or more
        // characters goes on to the Chinese-character check.
        if (TextUtils.isEmpty(newPassword) || newPassword.length() < 6) {
            if (TextUtils.isEmpty(newPassword)) {
                showToast("密码不能为空");
                return;
            } else {
                showToast("密码不能少于6位");
                return;
            }
        } else if (containsChinese(newPassword)) {
            showToast("密码不能包含汉字");
            return;
        }

        RequestParams params = new RequestParams();
        // The new password is encrypted into the POST body, while the number and the code travel
        // in the query string.
        params.addBodyParameter("newPassword", EncryptUtils.encrypt(newPassword));
        params.addQueryStringParameter("mobileNo", phoneNum);
        params.addQueryStringParameter("vCode", canVer);
        new ApiRequest(context, params, "member.password.reset", new ForgetPasswdResetCallback(this, context, new ForgetPasswdResetType(this).getType(), true, false)).post();
    }

    /**
     * find() needs just one character from the U+4E00 to U+9FA5 range anywhere in the string, so
     * "pass中word" is rejected.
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
    class ForgetPasswdCountDownTimer extends CountDownTimer {
        public ForgetPasswdCountDownTimer(long millisInFuture, long countDownInterval) {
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
