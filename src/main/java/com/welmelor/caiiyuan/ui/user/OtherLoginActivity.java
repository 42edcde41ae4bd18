/*
 * Email-and-password login screen for users who are not logged in. initViews attaches two text
 * watchers, each built with this activity, to the inputs. The login button validates the inputs in
 * order, then posts them to OTHER_LOGIN with an OtherLoginCallback. The reset-password link opens
 * ResetPasswdActivity for a result, and a RESULT_OK return prompts the user to log in with the new
 * password.
 */
package com.welmelor.caiiyuan.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.galvolin.core.net.ApiUrls;
import com.galvolin.core.net.RequestClient;
import com.galvolin.core.utils.ValidateUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.ui.WelmeLorActivity;

public class OtherLoginActivity extends WelmeLorActivity {

	@ViewInject(R.id.other_login_username_edit)
	EditText usernameEdit;
	@ViewInject(R.id.other_login_password_edit)
	private EditText passwordEdit;
	@ViewInject(R.id.other_login_login_button)
	Button loginButton;
	
	/**
	 * Both watchers are created with this activity and attached to the two inputs in initViews.
	 */
	TextWatcher usernameWatcher = new OtherLoginPhoneWatcher(this);
	TextWatcher passwordWatcher = new OtherLoginPasswordWatcher(this);
	
	boolean usernameValid;
	boolean passwordValid;
	String username;
	/**
	 * Matched in onActivityResult to recognise the return from the reset-password page.
	 */
	private static final int PASSWD_RESET_REQUEST_CODE = 17;

	@OnClick({ R.id.other_login_login_button, R.id.btn_back,
			R.id.other_login_reset_passwd })
	private void onViewClick(View v) {
		switch (v.getId()) {
		case R.id.other_login_login_button:
			login();
			break;
			
		case R.id.btn_back:
			onBackPressed();
			break;
			
		case R.id.other_login_reset_passwd:
			openResetPasswd();
			break;
			
		default:
			break;
		}
	}
	
	private void openResetPasswd() {
		Intent intent = new Intent(context, ResetPasswdActivity.class);
		startActivityForResult(intent, PASSWD_RESET_REQUEST_CODE);
	}
	
	private void login() {
		// The username is trimmed but the password is not, so spaces typed around a password are
		// sent as entered.
		username = usernameEdit.getText().toString().trim();
		String password = passwordEdit.getText().toString();
		// Only the first failing check shows a toast: empty username, then non-email username,
		// then empty password.
		if (TextUtils.isEmpty(username)) {
			showToast("用户名不能为空");
		} else if (!ValidateUtils.isEmail(username)) {
			showToast("请输入正确的邮箱地址");
		} else if (TextUtils.isEmpty(password)) {
			showToast("密码不能为空");
		} else {
			RequestParams params = new RequestParams();
			// The password goes in the POST body while the username travels as a query parameter.
			params.addBodyParameter("password", password);
			params.addQueryStringParameter("username", username);
			RequestClient client = new RequestClient(context, params);
			client.post(ApiUrls.OTHER_LOGIN, new OtherLoginCallback(this, context,
					new OtherLoginTypeReference(this).getType(), true));			
		}
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.activity_other_login;
	}

	@Override
	protected void initViews() {
		usernameEdit.addTextChangedListener(usernameWatcher);
		passwordEdit.addTextChangedListener(passwordWatcher);
	}
	
	/** Reached from the login screen, by a user who is not logged in. */
	@Override
	public boolean isLoginRequired() {
		return false;
	}

	@Override
	public boolean shouldShowTitleBar() {
		return false;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (PASSWD_RESET_REQUEST_CODE == requestCode
				&& resultCode == Activity.RESULT_OK) {
			showToast("请使用新密码登录");
		}
	}
}
