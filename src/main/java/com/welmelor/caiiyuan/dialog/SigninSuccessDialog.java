/*
 * Shows the sign-in reward from a SignBean: the day count followed by 天, then the prize.
 * refreshText runs from both setSignBean and initViews and does nothing while no bean is set, so
 * either call can fill the text once a bean exists.
 */
package com.welmelor.caiiyuan.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.galvolin.core.dialog.BaseDialog;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.bean.SignBean;

/** 
 * 签到成功
 */
public class SigninSuccessDialog extends BaseDialog {
	@ViewInject(R.id.prizeText)
	private TextView prizeText;
	@ViewInject(R.id.dayText)
	private TextView dayText;
	private SignBean sign;

	public SigninSuccessDialog(Context context) {
		super(context);
	}

	@OnClick(2131165775)
	private void onCloseClick(View view) {
		dismiss();
	}

	private void refreshText() {
		if (sign != null) {
			dayText.setText(sign.getAmount() + "天");
			prizeText.setText(sign.getPrize());
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.dialog_signin;
	}

	public void setSignBean(SignBean sign) {
		this.sign = sign;
		refreshText();
	}

	@Override
	public void initViews() {
		refreshText();
	}
}
