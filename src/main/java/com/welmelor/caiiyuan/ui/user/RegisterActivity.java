/*
 * Registration screen with phone, verification-code and password fields and two buttons, open to
 * users who are not logged in. xUtils routes the send-code button to sendCode and the register
 * button to register. Both methods have empty bodies, as does initViews, so taps run no further
 * code.
 */
package com.welmelor.caiiyuan.ui.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.ui.WelmeLorActivity;

public class RegisterActivity extends WelmeLorActivity {

	@ViewInject(R.id.register_phone_edit)
	private EditText phoneEdit;
	@ViewInject(R.id.register_code_edit)
	private EditText codeEdit;
	@ViewInject(R.id.register_send_code_button)
	private Button sendCodeButton;
	@ViewInject(R.id.register_password_edit)
	private EditText passwordEdit;
	@ViewInject(R.id.register_register_button)
	private Button registerButton;
	
	@OnClick({ R.id.register_send_code_button, R.id.register_register_button })
	private void onViewClick(View v) {
		switch (v.getId()) {
		case R.id.register_send_code_button:
			sendCode();
			break;
			
		case R.id.register_register_button:
			register();
			break;
		}
	}
	
	private void sendCode() {
		
	}
	
	private void register() {
		
	}
	
	/** Reached by a user who is not logged in. */
	@Override
	public boolean isLoginRequired() {
		return false;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_register;
	}

	@Override
	protected void initViews() {
		
	}
}
