/*
 * Password reset for users who are not logged in. requestCode cleans and validates the phone
 * number, starts a 120-second countdown and asks SEND_VERIFY_CODE to send a code. resetPassword
 * checks that the two new-password fields are filled and equal before posting to RESET_PASSWORD.
 * The countdown timer is created in initViews and cancelled in onDestroy.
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

public class ResetPasswdActivity extends WelmeLorActivity {

	@ViewInject(R.id.reset_passwd_phone_edit)
	private EditText phoneEdit;
	@ViewInject(R.id.reset_passwd_code_edit)
	private EditText codeEdit;
	@ViewInject(R.id.reset_passwd_get_code)
	TextView getCodeView;
	@ViewInject(R.id.reset_passwd_new_passwd_edit)
	private EditText newPasswordEdit;
	@ViewInject(R.id.reset_passwd_confirm_passwd_edit)
	private EditText confirmPasswordEdit;
	/**
	 * Holds the cleaned number from the last readPhoneNumber call; requestCode reads it right
	 * after.
	 */
	private String phoneNumber;
	/**
	 * Created in initViews, so requestCode depends on initViews having run before any tap.
	 */
	private ResetCountDownTimer codeTimer;

	@OnClick({ R.id.reset_passwd_get_code, R.id.reset_passwd_reset_button,
			R.id.btn_back })
	private void onViewClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			onBackPressed();
			break;
			
		case R.id.reset_passwd_get_code:
			requestCode();
			break;
			
		case R.id.reset_passwd_reset_button:
			resetPassword();
			break;
		}
	}
	
	private void resetPassword() {
		// Both inputs are trimmed, so "abc " and "abc" count as the same password.
		String newPassword = newPasswordEdit.getText().toString().trim();
		String confirmPassword = confirmPasswordEdit.getText().toString()
				.trim();
		// Checks run in order, and only the first failure shows a toast: empty new password, empty
		// confirmation, then a mismatch.
		if (TextUtils.isEmpty(newPassword)) {
			showToast("新密码不能为空");
		} else if (TextUtils.isEmpty(confirmPassword)) {
			showToast("确认密码不能为空");
		} else if (!newPassword.equals(confirmPassword)) {
			showToast("两次输入密码不一致");
		} else {
			RequestParams params = new RequestParams();
			params.addBodyParameter("", newPassword);
			params.addQueryStringParameter("", "");
			RequestClient client = new RequestClient(context, params);
			client.post(ApiUrls.RESET_PASSWORD,
					new ResetPasswdCallback(this, context,
							new ResetPasswdTypeRef(this).getType(), true));
		}
	}
	
	private String readPhoneNumber() {
		// Spaces and dashes are stripped, e.g. "138 1234-5678" becomes "13812345678", before
		// emptiness and mobile-number checks.
		phoneNumber = phoneEdit.getText().toString().trim().replace(" ", "")
				.replace("-", "");
		return phoneNumber;
	}
	
	private void requestCode() {
		readPhoneNumber();
		if (TextUtils.isEmpty(phoneNumber)) {
			showToast("手机号不能为空");
		} else if (!ValidateUtils.isMobileNo(phoneNumber)) {
			showToast("非法手机号");
		} else {
			// 验证码按钮计时
			codeTimer.start();
			// 请求验证码接口
			RequestParams params = new RequestParams();
			params.addQueryStringParameter("phoneNum", phoneNumber);
			params.addQueryStringParameter("type", "0");
			RequestClient client = new RequestClient(context, params);
			// The countdown starts before this request is sent, so it runs whatever the reply.
			client.get(ApiUrls.SEND_VERIFY_CODE, new ResetVerCodeCallback(this, 
					context, new ResetVerCodeTypeRef(this).getType(), false));
		}
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.activity_reset_passwd;
	}

	@Override
	protected void initViews() {
		// 120000 ms total with 1000 ms ticks gives 120 ticks.
		codeTimer = new ResetCountDownTimer(this, 120000L, 1000L);
	}
	
	/** Reached from the login screens, by a user who is not logged in. */
	@Override
	public boolean isLoginRequired() {
		return false;
	}

	@Override
	public boolean shouldShowTitleBar() {
		return false;
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	protected void onDestroy() {
		// Cancelling keeps the countdown from running on after the screen is destroyed; the null
		// check covers a destroy before initViews ran.
		if (codeTimer != null) {
			codeTimer.cancel();
		}
		super.onDestroy();
	}
}
