/*
 * Shows the login screen and signs a user in either with a phone number or email and password, or
 * through QQ, WeChat or Sina Weibo authorization via ShareSDK. Clicks are routed by onViewClick.
 * The password path validates the input, encrypts the password and sends a member.login request.
 * The social path records loginType, starts platform authorization, and onComplete later posts the
 * platform's user name, icon and id to the third-party login endpoint. ShareSDK is initialised in
 * onCreate and stopped in onDestroy, and a successful registration started from here is passed
 * back to this screen's caller.
 */
package com.welmelor.caiiyuan.ui.v14.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.galvolin.core.dialog.CommonDialog;
import com.galvolin.core.net.ApiConstants;
import com.galvolin.core.net.ApiRequest;
import com.galvolin.core.net.RequestClient;
import com.galvolin.core.utils.EncryptUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.ui.WelmeLorActivity;
import com.welmelor.caiiyuan.widget.BackgroundImageHelper;
import com.welmelor.caiiyuan.widget.TitleView;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Function:    登录页面<br/>
 */
public class LoginV14Activity extends WelmeLorActivity implements PlatformActionListener {
	/**
	 * Request code for the registration screen, matched in onActivityResult.
	 */
	private static final int REQUEST_REGISTER = 1;
	private static final int REQUEST_CODE_TWO = 2;
	private static final int REQUEST_CODE_THREE = 3;
	private static final int REQUEST_CODE_FOUR = 4;
	private static final int REQUEST_CODE_FIVE = 5;

	/**
	 * Login type codes sent as the loginType parameter of the third-party login request;
	 * onViewClick picks one per button.
	 */
	private static final String LOGIN_TYPE_WEIXIN = "1";
	private static final String LOGIN_TYPE_QQ = "2";
	private static final String LOGIN_TYPE_SINA = "3";

	@ViewInject(R.id.login_edit_username) private EditText usernameEdit;
	@ViewInject(R.id.login_edit_passwd) private EditText passwordEdit;
	@ViewInject(R.id.login_title) private TitleView titleView;
	@ViewInject(R.id.quick_login_lay) private RelativeLayout quickLoginLayout;
	@ViewInject(R.id.root_view) private FrameLayout rootView;
	@ViewInject(R.id.login_show_pd) private CheckBox showPasswordCheckBox;
	@ViewInject(R.id.login_bg) private ImageView backgroundImage;
	private BackgroundImageHelper backgroundHelper;
	/**
	 * Set by onViewClick just before authorization and read in onComplete, which runs later, so it
	 * holds the platform of the most recent click.
	 */
	private String loginType;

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
		return R.layout.v14_login_activity_layout;
	}

	@Override
	protected void initViews() {
		titleView.setTitleText("登录");

		backgroundHelper = new BackgroundImageHelper(backgroundImage);
		// The box is checked and updatePasswordVisibility is called before the listener is
		// attached, so the initial masked state is applied without firing the listener.
		showPasswordCheckBox.setChecked(true);
		updatePasswordVisibility();
		showPasswordCheckBox.setOnCheckedChangeListener(passwordToggleListener);

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// ShareSDK must be initialised before the QQ, Wechat or SinaWeibo objects are created in
		// onViewClick; onDestroy stops it again.
		ShareSDK.initSDK(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ShareSDK.stopSDK(this);
	}

	/**
	 * When the box is checked the password is masked, otherwise it is shown as plain text; in both
	 * cases the cursor is moved to the end so typing continues after the existing text.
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

	/**
	 * Created with this activity and attached in initViews only after the initial state is set.
	 */
	private CompoundButton.OnCheckedChangeListener passwordToggleListener = new LoginPasswordToggleListener(this);

	@OnClick({R.id.login_delete_iv, R.id.login_confirm_btn, R.id.login_register_pd_tv, R.id.login_forget_pd_tv,
			  R.id.login_qq_iv, R.id.login_weixin_iv, R.id.login_sina_iv})
	private void onViewClick(View view) {
		// Each social button stores its login type before starting authorization, because
		// onComplete receives only the Platform and takes the type from loginType.
		switch (view.getId()) {
			case R.id.login_delete_iv:
				usernameEdit.setText("");
				break;
			case R.id.login_confirm_btn:
				attemptLogin();
				break;
			case R.id.login_register_pd_tv:
				openRegister();
				break;
			case R.id.login_forget_pd_tv:
				openForgetPassword();
				break;
			case R.id.login_qq_iv:
				loginType = LOGIN_TYPE_QQ;
				authorizePlatform(new QQ(context));
				break;
			case R.id.login_weixin_iv:
				loginType = LOGIN_TYPE_WEIXIN;
				authorizePlatform(new Wechat(context));
				break;
			case R.id.login_sina_iv:
				loginType = LOGIN_TYPE_SINA;
				authorizePlatform(new SinaWeibo(context));
				break;
			default:
				break;
		}
	}


	private void openForgetPassword() {
		startActivity(new Intent(this, ForgetPasswdV14Activity.class));
	}

	private void openRegister() {
		// Started for a result so that onActivityResult can close this screen when registration
		// reports RESULT_OK.
		startActivityForResult(new Intent(context, RegisterV14Activity.class),
				REQUEST_REGISTER);
	}

	/**
	 * Written by readUsername and read directly by attemptLogin, so readUsername must run first.
	 */
	String username;

	/**
	 * Trims the input and then removes every inner space, e.g. ' 138 0000 0000 ' becomes
	 * '13800000000'; an input made only of spaces becomes empty.
	 */
	private String readUsername() {
		// 手机号去除所有空格
		username = usernameEdit.getText().toString().trim()
				.replace(" ", "");
		return username;
	}

	private void attemptLogin() {

		readUsername();
		String password = passwordEdit.getText().toString().trim();

		// Checks run in order and stop at the first failure, so only one toast is shown; the
		// password is trimmed but its inner spaces are kept.
		if (TextUtils.isEmpty(username) ) {
			showToast("手机号/邮箱不能为空");
		} else if (TextUtils.isEmpty(password)) {
			showToast("密码不能为空");
		} else if (containsChinese(password)) {
			showToast("密码不能包含汉字");
		} else {
			// The user name goes in the query string, while the password is encrypted by
			// EncryptUtils and sent in the body.
			RequestParams params = new RequestParams();
			params.addQueryStringParameter("userName", username);
			params.addBodyParameter("password", EncryptUtils.encrypt(password));
			new ApiRequest(context, params,
					"member.login", new LoginResponseCallback(this,
					context,
					new LoginTypeToken(LoginV14Activity.this)
							.getType(), true, false)).execute();
		}
	}


	private void authorizePlatform(Platform snsPlatform) {
		// 移除授权
		snsPlatform.removeAccount(true);
		snsPlatform.SSOSetting(false);
		// 显示用户信息
		snsPlatform.showUser(null);
		// The listener is this activity, so onComplete, onError and onCancel receive the
		// platform's outcome.
		snsPlatform.setPlatformActionListener(this);
	}

	@Override
	public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
		// Reads the user name, icon and id held in the platform's database after authorization;
		// the id is sent as openId.
		loginWithThirdParty(loginType, platform.getDb().getUserName(), platform.getDb().getUserIcon(), platform.getDb().getUserId());
	}

	@Override
	public void onError(Platform platform, int i, Throwable throwable) {
		throwable.printStackTrace();
	}

	@Override
	public void onCancel(Platform platform, int i) {

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any other result, including a cancelled registration, leaves the login screen open.
		if (REQUEST_REGISTER == requestCode && Activity.RESULT_OK == resultCode) {
			setResult(Activity.RESULT_OK);
			finish();
		}
	}

	private void loginWithThirdParty(String loginType, String nickName, String headIcon, String openId) {
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("loginType", loginType);
		params.addQueryStringParameter("nickName", nickName);
		params.addQueryStringParameter("headIcon", headIcon);
		params.addQueryStringParameter("openId", openId);
		// Posts to ApiConstants.THIRD_PARTY_LOGIN; the callback is also given openId, loginType
		// and nickName so it has them when the response arrives.
		RequestClient handler=  new RequestClient(context,params);
		handler.post(ApiConstants.THIRD_PARTY_LOGIN,new ThirdPartyLoginCallback(this,context,new ThirdPartyLoginTypeToken(LoginV14Activity.this)
				.getType(),true,openId,loginType,nickName));
	}

	/**
	 * Builds a dialog with an empty title, the message, and cancel and confirm buttons whose
	 * clicks go to BindPhoneDialogListener.
	 */
	final void showBindPhoneDialog() {
		CommonDialog bindPhoneDialog = new CommonDialog(context, "",
				"绑定手机更安全", "取消", "确定");
		bindPhoneDialog
				.setOnDialogClickListener(new BindPhoneDialogListener(this));
		bindPhoneDialog.show();
	}


	/**
	 * find() succeeds if any character lies in U+4E00 to U+9FA5, the main CJK ideograph block. For
	 * example, 'abc中1' gives true and 'abc123' gives false.
	 */
	private boolean containsChinese(String resultString) {
        Pattern pattern = Pattern.compile("[\u4e00-\u9fa5]");
        Matcher matcher = pattern.matcher(resultString);
        return matcher.find();
    }




}
