/*
 * Base class for activities that sets up the window, an optional custom title bar and lifecycle
 * tracking. onCreate fixes portrait orientation and requests a custom-title or no-title window
 * before setContentView. It registers the activity with CoreApplication, inflates the subclass
 * layout and wires the title bar. It then injects views with xUtils ViewUtils and calls initViews.
 * Each lifecycle callback writes the public state field, which JsonCallBack reads before showing
 * or dismissing its dialog. onStop also cancels all requests held by RequestManager. Toast,
 * message-dialog and progress-dialog helpers use the context field set in onCreate.
 */
package com.galvolin.core.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galvolin.core.ColorRes;
import com.galvolin.core.CoreApplication;
import com.galvolin.core.IdRes;
import com.galvolin.core.LayoutRes;
import com.galvolin.core.StringRes;
import com.galvolin.core.cache.RequestManager;
import com.galvolin.core.dialog.CommonDialog;
import com.galvolin.core.dialog.CustomerProgressDialog;
import com.galvolin.core.utils.AndroidUtils;
import com.galvolin.core.utils.LogUtil;
import com.galvolin.core.utils.ToastUtils;
import com.lidroid.xutils.ViewUtils;
import com.readystatesoftware.systembartint.SystemBarTintManager;

/**
 * 所有Actvivity的基类,封装了titlebar等相关功能
 * 
 */
public abstract class BaseActivity extends FragmentActivity {

	/**
	 * Activity 生命周期状态
	 */
	public enum ActivityState {
		CREATE, START, RESUME, PAUSE, STOP, DESTORY;
	}

	private View titleBar;
	private FrameLayout leftLayout, rightLayout, centerLayout;
	protected TextView leftImage, rightImage;
	protected TextView titleText;

	/**
	 * Public so that request callbacks can check it; it is CREATE until the first lifecycle
	 * callback after onCreate.
	 */
	public ActivityState state = ActivityState.CREATE;
	/**
	 * One listener instance serves both the left and the right title-bar areas.
	 */
	private View.OnClickListener clickListener = new ToolbarClickListener(this);
	private CustomerProgressDialog progressDialog = null;

	@TargetApi(19)
	private void setTranslucentStatusBar(boolean on) {
		Window win = getWindow();
		WindowManager.LayoutParams winParams = win.getAttributes();
		final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		if (on) {
			// OR-ing sets the translucent-status bit and leaves the other window flags untouched.
			winParams.flags |= bits;
		} else {
			// AND-ing with the complement clears only that bit.
			winParams.flags &= ~bits;
		}
		win.setAttributes(winParams);

		SystemBarTintManager tintManager = new SystemBarTintManager(this);
		tintManager.setStatusBarTintEnabled(true);
		tintManager.setStatusBarTintResource(ColorRes.title_bg);
		SystemBarTintManager.SystemBarConfig config = tintManager.getConfig();
		// The top padding equals the status-bar inset, so the title content sits below a
		// translucent status bar.
		titleBar.setPadding(0, config.getPixelInsetTop(true), 0, config.getPixelInsetBottom());
	}

	/**
	 * setFeatureInt only takes effect after requestWindowFeature(FEATURE_CUSTOM_TITLE) and
	 * setContentView, which is why onCreate calls this after both.
	 */
	private void initTitleBar() {
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				LayoutRes.title_bar);
		titleBar = findViewById(IdRes.title_lay);
		leftLayout = (FrameLayout) titleBar.findViewById(IdRes.left_lay);
		rightLayout = (FrameLayout) titleBar.findViewById(IdRes.right_lay);
		centerLayout = (FrameLayout) titleBar.findViewById(IdRes.center_lay);
		leftImage = (TextView) titleBar.findViewById(IdRes.left_img);
		rightImage = (TextView) titleBar.findViewById(IdRes.right_img);
		titleText = (TextView) titleBar.findViewById(IdRes.center_txt);
		leftLayout.setOnClickListener(clickListener);
		rightLayout.setOnClickListener(clickListener);
	}

	/**
	 * Set to this in onCreate and null before it; the toast and dialog helpers use it.
	 */
	public Context context;

	/**
	 * 设置布局文件 *
	 */
	protected abstract int getLayoutId();

	/**
	 * 检查网络,子类也可拿来使用
	 * 
	 * @return true 网络可用, false 网络不可用
	 */
	public boolean checkNetwork() {
		boolean isConnected = false;
		// When there is no network, a toast is shown and false is returned.
		if (!AndroidUtils.isNetworkAvailable(BaseActivity.this)) {
			showToastResId(StringRes.net_error);
		} else {
			isConnected = true;
		}
		return isConnected;
	}

	public void showToast(String content) {
		// Null or empty text shows nothing; showToastResId below has no such check.
		if (!TextUtils.isEmpty(content)) {
			ToastUtils.showToast(context, content);
		}
	}

	public void showToastResId(int resId) {
		ToastUtils.showToast(context, resId);
	}

	/**
	 * 设置中间布局
	 */
	protected void setCenterContent(View view) {
		// Any earlier center view is removed, so only one custom view is shown at a time.
		centerLayout.removeAllViews();
		centerLayout.addView(view);

	}

	public void setTitle2(String title) {

		titleText.setText(title);
	}

	public void setLeftIcon(int resId) {
		Drawable icon = getResources().getDrawable(resId);
		// setCompoundDrawables draws using the drawable's existing bounds, so they are set to its
		// minimum size first.
		icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
		leftImage.setCompoundDrawables(icon, null, null, null);
	}

	public void logDebug(String msg) {
		LogUtil.debug(msg);
	}

	public void goBack() {
		onBackPressed();
	}

	public void setRightIcon(int resId) {
		Drawable icon = getResources().getDrawable(resId);
		icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
		rightImage.setCompoundDrawables(null, null, icon, null);
	}

	protected void onPreInit() {

	}

	protected void onPostInit() {

	}

	@Override
	public void onBackPressed() {

		// Finishes directly without calling super.
		finish();
	}

	/**
	 * 初始化一些控件数据的地方
	 */
	protected abstract void initViews();

	/**
	 * Subclasses return false for a window with no title. The title-bar fields then stay null, and
	 * setTitle2, setLeftIcon, setRightIcon and setCenterContent must not be used.
	 */
	public boolean isTitleBarEnabled() {
		return true;
	}

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		context = BaseActivity.this;
		logDebug(getClass().getSimpleName() + " onCreate");
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		if (isTitleBarEnabled()) {
			// Window features have to be requested before setContentView below.
			requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		} else {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
		}
		// Each created activity is pushed to the application; onDestroy removes it again.
		CoreApplication.getInstance(context).pushActivity(BaseActivity.this);
		setContentView(getLayoutId());
		if (isTitleBarEnabled()) {
			initTitleBar();
		}

		// Injection needs the content view in place, and initViews runs after it so that injected
		// fields are already set.
		ViewUtils.inject(this);
		initViews();
		state = ActivityState.CREATE;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		CoreApplication.getInstance(context).removeActivity(this);
		logDebug(getClass().getSimpleName() + " onDestroy");
		// JsonCallBack checks for DESTORY to leave its dialog alone.
		state = ActivityState.DESTORY;
		System.gc();

	}

	@Override
	protected void onPause() {
		super.onPause();

		logDebug(getClass().getSimpleName() + " onPause");
		state = ActivityState.PAUSE;
	}

	@Override
	protected void onResume() {
		super.onResume();

		logDebug(getClass().getSimpleName() + " onResume");
		state = ActivityState.RESUME;
	}

	@Override
	protected void onStart() {
		super.onStart();

		logDebug(getClass().getSimpleName() + " onStart");
		state = ActivityState.START;
	}

	@Override
	protected void onStop() {
		super.onStop();

		logDebug(getClass().getSimpleName() + " onStop");
		state = ActivityState.STOP;
		// Leaving the foreground cancels every request tracked by RequestManager, not just this
		// activity's.
		RequestManager.getInstance().cancelAll();
	}

	/**
	 * 显示一个提示对话框
	 * 
	 * @param strContent
	 *            提示文本
	 */
	public void showMessageDialog(String strContent) {
		CommonDialog dialog = new CommonDialog(context,
				"提示", strContent,
				"确定",
				"");
		dialog.show();
	}

	protected void showProgress() {
		// The dialog is created once and then reused until dismissProgress clears it.
		if (progressDialog == null) {
			progressDialog = createProgressDialog();
		}
		progressDialog.show();
	}

	protected CustomerProgressDialog createProgressDialog() {
		return new CustomerProgressDialog(context);
	}

	public void dismissProgress() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			// The reference is dropped, so the next showProgress builds a new dialog.
			progressDialog = null;
		}
	}
}
