/*
 * Base dialog fragment that builds its dialog from the subclass layout and theme, injects the
 * views and calls initViews. It registers itself with RequestManager when shown and removes itself
 * when dismissed. The activity is kept as context from onAttach, and show adds the fragment with a
 * commit that tolerates saved state.
 */
package com.galvolin.core.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;

import com.galvolin.core.StyleRes;
import com.galvolin.core.cache.RequestManager;
import com.galvolin.core.utils.LogUtil;
import com.lidroid.xutils.ViewUtils;

import java.lang.reflect.Field;

public abstract class BaseDialogFragment extends DialogFragment {
	public abstract void initViews(View v);

	public Context context;

	/**
	 * Set in onCreateDialog and returned by getDialog, so getDialog gives null before the dialog
	 * is created.
	 */
	private Dialog dialog;

	protected int getDialogTheme(){
		return StyleRes.BaseDialog;
	}

	@Override
	public void dismiss() {
		super.dismiss();
		// Both dismiss paths unregister from RequestManager after the framework has dismissed.
		RequestManager.getInstance().remove(this);
	}

	@Override
	public void dismissAllowingStateLoss() {
		super.dismissAllowingStateLoss();
		RequestManager.getInstance().remove(this);
	}

	@Override
	public Dialog getDialog() {
		return dialog;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		context = activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The dialog built in onCreateDialog takes its theme from getDialogTheme.
		setStyle(StyleRes.BaseDialog, 0);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		dialog = new Dialog(getActivity(), getDialogTheme());
		LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View view = inflater.inflate(getLayoutId(), null, false);
		// Fields are injected before initViews, so initViews can use them.
		ViewUtils.inject(this,view);
		initViews(view);

		dialog.setContentView(view);
		dialog.setCanceledOnTouchOutside(true);
		return dialog;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void show(FragmentManager manager, String tag) {
		// 通过反射修改DialogFragment的mDismissed状态
		try {
			// Sets the private mDismissed flag by reflection; the final write leaves it false. If
			// the field cannot be reached, the error is only logged and showing continues.
			Field mDismiss = DialogFragment.class.getDeclaredField("mDismissed");
			mDismiss.setAccessible(true);
			mDismiss.setBoolean(this, false);
			mDismiss = DialogFragment.class.getDeclaredField("mDismissed");
			mDismiss.setAccessible(true);
			mDismiss.setBoolean(this, false);
		} catch (Exception e) {
			LogUtil.debug("dialog fragment : " + e.getMessage());
		}

		FragmentTransaction ft = manager.beginTransaction();
		ft.add(this, tag);
		// Unlike commit, this does not throw once the activity has saved its state; the fragment
		// is tracked by RequestManager until dismissed.
		ft.commitAllowingStateLoss();
		RequestManager.getInstance().add(this);
	}

	public abstract int getLayoutId();
}
