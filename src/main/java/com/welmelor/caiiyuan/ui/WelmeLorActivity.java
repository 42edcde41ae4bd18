package com.welmelor.caiiyuan.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.galvolin.core.ui.BaseActivity;
import com.umeng.analytics.MobclickAgent;
import com.welmelor.caiiyuan.WelmeLorApplication;
import com.welmelor.caiiyuan.ui.user.LoginActivity;
import com.ypy.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 应用内页面的基类. A screen sets itself up in initView, init and initData (in that order) or in
 * initViews itself. A screen needs a logged-in user unless it says otherwise (needLogin,
 * isLoginRequired, isNeedLogin): a logged-out user is sent to LoginActivity instead. A page hosted
 * in a tab of the main screen leaves that to its host.
 */
public abstract class WelmeLorActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		if (isFullScreen() || !showStatusBar()) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		super.onCreate(savedInstanceState);
		if (isTitleBarEnabled()) {
			setBackVisible(shouldShowBackButton() && isNavigationEnabled());
			setupActions();
		}
		if (getParent() == null && needLogin() && isLoginRequired() && isNeedLogin() && !isLoggedIn()) {
			startActivity(new Intent(this, LoginActivity.class));
			finish();
		}
	}

	@Override
	protected int getLayoutId() {
		return getLayoutResId();
	}

	/** The layout, for screens that name it here instead of in getLayoutId. */
	protected int getLayoutResId() {
		return 0;
	}

	@Override
	protected void initViews() {
		initView();
		init();
		initData();
	}

	protected void initView() {
	}

	protected void init() {
	}

	protected void initData() {
	}

	public WelmeLorApplication getApp() {
		return WelmeLorApplication.getInstance2(this);
	}

	public boolean isLoggedIn() {
		return getApp().isLoggedIn();
	}

	protected boolean needLogin() {
		return true;
	}

	protected boolean isLoginRequired() {
		return true;
	}

	protected boolean isNeedLogin() {
		return true;
	}

	/** A page hosted in a tab has no title bar of its own: a child window has no title. */
	@Override
	public boolean isTitleBarEnabled() {
		return getParent() == null && hasTitleBar() && shouldShowTitleBar() && showTitleBar() && isTitleBarVisible();
	}

	protected boolean hasTitleBar() {
		return true;
	}

	protected boolean shouldShowTitleBar() {
		return true;
	}

	protected boolean showTitleBar() {
		return true;
	}

	protected boolean isTitleBarVisible() {
		return true;
	}

	protected boolean shouldShowBackButton() {
		return true;
	}

	protected boolean isNavigationEnabled() {
		return true;
	}

	/** Shows or hides the title bar's back button; the title bar's setters skip a screen without one. */
	protected void setBackVisible(boolean visible) {
		if (isTitleBarEnabled()) {
			leftImage.setVisibility(visible ? View.VISIBLE : View.GONE);
		}
	}

	@Override
	public void setRightIcon(int resId) {
		if (isTitleBarEnabled()) {
			super.setRightIcon(resId);
		}
	}

	/** Shows a logo in the middle of the title bar instead of the title text. */
	protected void setTitleLogo(int resId) {
		if (!isTitleBarEnabled()) {
			return;
		}
		ImageView logo = new ImageView(this);
		logo.setImageResource(resId);
		setCenterContent(logo);
	}

	/**
	 * Tells the other screens what happened here: the message (Const.KEY_MODULE, Const.KEY_ACTION,
	 * ...) is posted on the EventBus.
	 */
	public void sendMessageToActivity(Map<String, Object> message) {
		EventBus.getDefault().post(message);
	}

	/** A message of one entry, key = value. */
	public void sendMessageToActivity(Context context, String key, String value) {
		Map<String, Object> message = new HashMap<String, Object>();
		message.put(key, value);
		sendMessageToActivity(message);
	}

	protected boolean isFullScreen() {
		return false;
	}

	protected boolean showStatusBar() {
		return true;
	}

	/** Swiping back to close the screen is not supported; pages say whether they would allow it. */
	protected boolean isSwipeBackEnabled() {
		return true;
	}

	/** The title bar's right button. */
	@Override
	protected void onPreInit() {
		onRightClick();
	}

	protected void onRightClick() {
		onRightAction();
	}

	protected void onRightAction() {
		onSearchClick();
		openGiftPage();
	}

	protected void onSearchClick() {
	}

	protected void openGiftPage() {
	}

	/** Sets up the title bar's buttons, once the title bar is there. */
	protected void setupActions() {
	}

	@Override
	protected void onResume() {
		super.onResume();
		trackPage();
	}

	/** Reports that the page was shown. */
	protected void trackPage() {
		MobclickAgent.onEvent(this, getClass().getSimpleName());
	}
}
