/*
 * Confirmation dialog with a title bar, a message and either two buttons (cancel and confirm) or
 * one button. setTexts picks the mode from the texts, and updateViews shows the matching views.
 * All three buttons share one click handler that reports to the listener and closes the dialog.
 * Views are found during the base constructor, so the text constructors apply the texts and
 * listeners afterwards.
 */
package com.galvolin.core.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galvolin.core.IdRes;
import com.galvolin.core.LayoutRes;

/**
 * 通用确认对话框，有取消和确认两个按钮
 *
 */
public class CommonDialog extends BaseDialog {

	private boolean hasTitle = false;
	private String title = "";
	private String content = "";
	private String cancelText = "";
	private String confirmText = "";
	private TextView titleView;
	private TextView contentTextView;
	private Button cancelButton;
	private Button confirmButton;
	private View titleLayout;
	private FrameLayout contentLayout;
	private View twoButtonLayout;
	private Button singleButton;

	private boolean singleMode = false;

	/**
	 * Initialized after the base constructor returns, which is why the text constructors attach
	 * listeners rather than initViews.
	 */
	private View.OnClickListener clickListener = new CommonDialogClickListener(this);

	/**
	 * Leaves the layout's own texts in place and attaches no button listeners.
	 */
	public CommonDialog(Context context) {
		super(context);
	}

	/**
	 * Stores the texts, updates the views and sets listeners; sizing happens only in the
	 * five-argument constructor.
	 */
	public CommonDialog(Context context, String content, String cancelText) {
		this(context);
		setTexts("", content, cancelText, "");
		setupListeners();
	}

	public CommonDialog(Context context, String content, String cancelText,
			String confirmText) {
		this(context);
		setTexts("", content, cancelText, confirmText);
		setupListeners();
	}

	public CommonDialog(Context context, String title, String content,
			String cancelText, String confirmText) {
		this(context);
		Window dialogWindow = getWindow();
		WindowManager m = dialogWindow.getWindowManager();
		Display d = m.getDefaultDisplay(); // 获取屏幕宽、高
		WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
		p.gravity = Gravity.CENTER;
		// Example: a display 1080 pixels wide gives a dialog width of 864.
		p.width = (int) (d.getWidth() * 0.8); // 宽度为屏幕80%
		dialogWindow.setAttributes(p);
		setTexts(title, content, cancelText, confirmText);
		setupListeners();
	}


	private void updateViews() {
		if (hasTitle) {
			titleLayout.setVisibility(View.VISIBLE);
			titleView.setText(title);
		} else {
			titleLayout.setVisibility(View.GONE);
		}
		contentTextView.setText(content);
		if (singleMode) {
			singleButton.setVisibility(View.VISIBLE);
			twoButtonLayout.setVisibility(View.GONE);
			// The single button always shows cancelText.
			singleButton.setText(cancelText);
		} else {
			singleButton.setVisibility(View.GONE);
			twoButtonLayout.setVisibility(View.VISIBLE);
			cancelButton.setText(cancelText);
			confirmButton.setText(confirmText);
		}
	}

	private void setupListeners() {
		// Needs the views found and the texts set, so it runs only after setTexts.
		updateViews();
		cancelButton.setOnClickListener(clickListener);
		confirmButton.setOnClickListener(clickListener);
		singleButton.setOnClickListener(clickListener);
	}

	@Override
	public int getLayoutId() {
		return LayoutRes.common_dialog_layout;
	}

	public void setDialogListener(CommonDialogListener listener) {
		setListener(listener);
	}

	public void setOnDialogClickListener(CommonDialogListener listener) {
		setListener(listener);
	}

	/**
	 * The left (cancel) button calls onLeftConfirmAction, so does the single button; the right
	 * (confirm) button calls onRightConfirmAction.
	 */
	public void setOnConfirmListener(final OnConfirmListener confirmListener) {
		// Replaces any listener set earlier; the dialog keeps only one.
		setListener(new AbstractCommonDialogListener() {
			@Override
			public void clickCancelButton() {
				confirmListener.onLeftConfirmAction();
			}

			@Override
			public void clickOKButton() {
				confirmListener.onRightConfirmAction();
			}
		});
	}

	protected void setTexts(String title, String content, String cancelText,
			String confirmText) {
		this.title = title;
		this.content = content;
		this.cancelText = cancelText;
		this.confirmText = confirmText;
		// An empty or null title hides the title bar.
		if (TextUtils.isEmpty(title)) {
			hasTitle = false;
		} else {
			hasTitle = true;
		}
		// Example: the three-argument constructor passes an empty confirm text, so one button is
		// shown, labeled with cancelText.
		if (TextUtils.isEmpty(cancelText) || TextUtils.isEmpty(confirmText)) {
			singleMode = true;
		} else {
			singleMode = false;
		}

	}

	@Override
	public void initViews() {
		titleLayout = findViewById(IdRes.title_lay);
		titleView = (TextView) findViewById(IdRes.title);
		contentLayout = (FrameLayout) findViewById(IdRes.content_lay);
		contentTextView = (TextView) findViewById(IdRes.content);
		cancelButton = (Button) findViewById(IdRes.cancel_btn);
		confirmButton = (Button) findViewById(IdRes.confirm_btn);
		twoButtonLayout = findViewById(IdRes.two_button_lay);
		singleButton = (Button) findViewById(IdRes.single_button_lay);
	}

	/**
	 * 左右按钮的回调, called before the dialog dismisses.
	 */
	public interface OnConfirmListener {
		void onLeftConfirmAction();

		void onRightConfirmAction();
	}

}
