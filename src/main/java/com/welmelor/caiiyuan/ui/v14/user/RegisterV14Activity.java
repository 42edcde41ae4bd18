/*
 * Shows the registration screen, where a user enters a mobile number, requests an SMS verification
 * code, and registers with that code and a password. Tapping the code link checks the number,
 * starts a 120-second SmsCountDownTimer that disables the link and shows the seconds left, and
 * sends a common.sms request. The confirm button validates the number, the six-digit code and the
 * password before sending member.register with the encrypted password. The phone field is shared:
 * readPhone fills it and both request paths read it, and the timer is cancelled in onDestroy.
 */
package com.welmelor.caiiyuan.ui.v14.user;

import android.app.Dialog;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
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
 * 注册页面<br/>
 */
public class RegisterV14Activity extends WelmeLorActivity {

	@ViewInject(R.id.register_edit_phnum) private EditText phoneEdit;
	@ViewInject(R.id.register_edit_vercode) private EditText codeEdit;
	@ViewInject(R.id.register_edit_passwd) private EditText passwordEdit;
	@ViewInject(R.id.register_get_vercode) private TextView getCodeText;
	@ViewInject(R.id.register_title) private TitleView titleView;
	@ViewInject(R.id.register_show_pd) private CheckBox showPasswordCheckBox;

	/**
	 * Created in initViews and started by sendVerifyCode.
	 */
	private SmsCountDownTimer countDownTimer;
	@ViewInject(R.id.register_bg) private ImageView backgroundImage;
	private BackgroundImageHelper backgroundHelper;

	@Override
	public boolean isNavigationEnabled() {
		return false;
	}



	/** Reached by a user who is not logged in. */
	@Override
	public boolean isLoginRequired() {
		return false;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.v14_register_activity_layout;
	}

	@Override
	protected void initViews() {
		titleView.setTitleText("注册");
		// 120000 ms in total with a tick every 1000 ms, so the link counts down about 120 seconds
		// before onFinish makes it clickable again.
		countDownTimer = new SmsCountDownTimer(120000, 1000);
		// The unchecked state is set before the listener is attached, so the listener is not fired
		// and updatePasswordVisibility applies the plain-text display directly.
		showPasswordCheckBox.setChecked(false);
		updatePasswordVisibility();
		showPasswordCheckBox.setOnCheckedChangeListener(passwordToggleListener);


		backgroundHelper = new BackgroundImageHelper(backgroundImage);
	}

	@Override
	protected void onDestroy() {
		// Cancelling stops pending ticks, which would otherwise keep calling setText on
		// getCodeText after the screen is destroyed.
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		super.onDestroy();
	}


	@OnClick({R.id.register_get_vercode, R.id.register_delete_iv, R.id.register_confirm_btn, R.id.register_login_tv})
	private void onViewClick(View view) {
		switch (view.getId()) {
			case R.id.register_get_vercode:
				sendVerifyCode();
				break;
			case R.id.register_delete_iv:
				phoneEdit.setText("");
				break;
			case R.id.register_confirm_btn:
				attemptRegister();
				break;
			case R.id.register_login_tv:
				openLogin();
				break;
			default:
				break;
		}
	}

	/**
	 * When the box is checked the password is masked, otherwise it is shown; the cursor is placed
	 * at the end of the text after either change.
	 */
	final void updatePasswordVisibility() {
		if (showPasswordCheckBox.isChecked()) {
			passwordEdit.setTransformationMethod(PasswordTransformationMethod
					.getInstance());
			Editable text = passwordEdit.getText();
			Selection.setSelection(text, text.length());
		} else {
			passwordEdit
					.setTransformationMethod(HideReturnsTransformationMethod
							.getInstance());
			Editable text = passwordEdit.getText();
			Selection.setSelection(text, text.length());
		}
	}

	private CompoundButton.OnCheckedChangeListener passwordToggleListener = new RegisterPasswordToggleListener(
			this);

	private void openLogin() {
		startActivity(new Intent(RegisterV14Activity.this,
				LoginV14Activity.class));
		// Finishes after starting the login screen, so this screen is removed from the back stack.
		finish();
	}

	/**
	 * 校验验证码
	 */
	private boolean isValidVerifyCode(String code) {
		// matches() requires the whole input to be exactly six digits.
		Pattern p = Pattern.compile("\\d{6}");
		Matcher m = p.matcher(code);
		return m.matches();
	}

	/**
	 * Written by readPhone and read by sendVerifyCode and attemptRegister right after they call
	 * it.
	 */
	String phone;

	/**
	 * Trims the input and strips spaces and dashes, e.g. '138-0000 0000' becomes '13800000000',
	 * before ValidateUtils.isMobile checks it.
	 */
	private String readPhone() {
		// 手机号去除所有空格
		phone = phoneEdit.getText().toString().trim()
				.replace(" ", "").replace("-", "");
		return phone;
	}

	private void sendVerifyCode() {
		readPhone();
		if (TextUtils.isEmpty(phone)) {
			showToast("手机号不能为空");
		} else if (!ValidateUtils.isMobile(phone)) {
			showToast("非法手机号");
		} else {
			// 开始计时
			countDownTimer.start();

			// 准备发送短信参数
			RequestParams params = new RequestParams();
			// The number is sent with smsContext 'register', and the request runs through
			// executeQuietly with SmsCodeCallback.
			params.addQueryStringParameter("mobileNo", phone);
			params.addQueryStringParameter("smsContext", "register");
			new ApiRequest(context, params,
					"common.sms", new SmsCodeCallback(this, context, new SmsCodeTypeToken(RegisterV14Activity.this)
					.getType(), false, false)).executeQuietly();
		}
	}

	private void attemptRegister() {
		readPhone();
		// 密码去除所有空格
		String password = passwordEdit.getText().toString().replace(" ", "");
		// Checks run in order and stop at the first failure: the number, then the code, then the
		// password length, then Chinese characters.
		if (TextUtils.isEmpty(phone)) {
			showToast("手机号不能为空");
		} else if (!ValidateUtils.isMobile(phone)) {
			showToast("非法手机号");
		} else {
			// 手机号码合法
			String code = codeEdit.getText().toString().trim()
					.replace(" ", "").replace("-", "");
			if (TextUtils.isEmpty(code)) {
				showToast("验证码不能为空");
			} else if (!isValidVerifyCode(code)) {
				showToast("非法验证码");
			} else if (TextUtils.isEmpty(password) || password.length() < 6) {
                if (TextUtils.isEmpty(password)) {
                    showToast("密码不能为空");
                } else {
                    showToast("密码不能少于6位");
                }
			} else {
				// 把短信验证码发送到服务器
				if(containsChinese(password)){
					showToast("密码不能包含汉字");
				}else{
					RequestParams params = new RequestParams();
					params.addBodyParameter("password",
							EncryptUtils.encrypt(password));
					// The password is encrypted into the body, while the user name and code go in
					// the query string.
					params.addQueryStringParameter("userName", phone);
					params.addQueryStringParameter("vCode", code);
					new ApiRequest(context, params,
							"member.register", new RegisterResponseCallback(
							this, context, new RegisterTypeToken(
							RegisterV14Activity.this).getType(),
							true, false)).execute();
				}
			}
		}
	}

	/**
	 * An inner class, so its callbacks can reach getCodeText of the enclosing activity directly.
	 */
	class SmsCountDownTimer extends CountDownTimer {

		public SmsCountDownTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			getCodeText.setText("重新获取");
			getCodeText.setClickable(true);
		}

		@Override
		public void onTick(long l) {
			// l is the remaining time in milliseconds and integer division truncates it, e.g.
			// 59500 gives '59秒'; each tick also keeps the link unclickable.
			getCodeText.setClickable(false);
			getCodeText.setText((l / 1000) + "秒");
		}
	}

	/**
	 * Kept in a field so the dialog can still be reached after showRedPacketDialog returns.
	 */
	Dialog redPacketDialog;
	final void showRedPacketDialog() {
		redPacketDialog = new Dialog(this, R.style.TranslucentDialog);
		redPacketDialog.setContentView(R.layout.red_packet_layout);
		redPacketDialog.show();
		// The button is looked up on the dialog, whose content view was set above, and its clicks
		// go to RedPacketButtonListener.
		Button redPacketButton = (Button) redPacketDialog.findViewById(R.id.start_shopping_btn);
		redPacketButton.setOnClickListener(new RedPacketButtonListener(this));
	}



	/**
	 * True if any character lies in U+4E00 to U+9FA5, e.g. 'pass中' is rejected while 'pass12'
	 * passes.
	 */
	private boolean containsChinese(String resultString) {
		Pattern pattern = Pattern.compile("[\u4e00-\u9fa5]");
		Matcher matcher = pattern.matcher(resultString);
		return matcher.find();
	}


}
