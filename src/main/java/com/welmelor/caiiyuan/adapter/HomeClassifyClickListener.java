/*
 * Click handler for one home category icon. An icon whose name contains "签到" runs the daily
 * check-in flow: a logged-in user sees the success dialog when today matches the day cached under
 * "currentDay", and the sign-in dialog otherwise, while a user who is not logged in is sent to
 * login. All other icons are routed by URL type like the home adverts, with web views for types 1
 * and 2 and an intent action for type 3.
 */
package com.welmelor.caiiyuan.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.galvolin.core.cache.PreferenceCache;
import com.galvolin.core.utils.TimeUtils;
import com.welmelor.caiiyuan.WelmeLorApplication;
import com.welmelor.caiiyuan.bean.HomeClassifyBean;
import com.welmelor.caiiyuan.bean.SignBean;
import com.welmelor.caiiyuan.dialog.SigninDialog;
import com.welmelor.caiiyuan.dialog.SigninSuccessDialog;
import com.welmelor.caiiyuan.ui.WelmeLorActivity;
import com.welmelor.caiiyuan.util.NavigationUtils;

class HomeClassifyClickListener implements View.OnClickListener {

	final HomeClassifyAdapter adapter;
	final HomeClassifyBean classifyBean;

	HomeClassifyClickListener(HomeClassifyAdapter adapter,
			HomeClassifyBean classifyBean) {
		this.adapter = adapter;
		this.classifyBean = classifyBean;
	}

	@Override
	public void onClick(View v) {
		if (classifyBean.getIconName().contains("签到")) {
			if (WelmeLorApplication.getInstance2(adapter.mContext).isLoggedIn()) {
				PreferenceCache preCache = PreferenceCache.getInstance(adapter.mContext);
				String currentTime = TimeUtils.formatDay(System.currentTimeMillis());
				String timeCache = preCache.getString("currentDay", null);
				// TextUtils.equals accepts null, so a missing cached day simply counts as not yet
				// signed in today.
				if (TextUtils.equals(timeCache, currentTime)) {
					// 已签过到，弹出签到成功的对话框
					SignBean bean = new SignBean();
					// The dialog is rebuilt from cached values, with an empty prize and a count of
					// 1 when nothing was stored.
					String prize = preCache.getString("sign_result","");
					bean.setPrize(prize);
					int amount = preCache.getInt("sign_count",1);
					bean.setAmount(amount);
					SigninSuccessDialog successDialog = new SigninSuccessDialog(
							adapter.mContext);
					successDialog.setSignBean(bean);
					successDialog.show();
				} else {
					SigninDialog dialog = new SigninDialog(adapter.mContext);
					dialog.show();
				}
			} else {
				// The cast requires the adapter's context to be a WelmeLorActivity.
				WelmeLorActivity activity = (WelmeLorActivity) adapter.mContext;
				NavigationUtils.startLogin(activity);
			}
		} else {
			switch (classifyBean.getUrlType()) {
			case 1:
				NavigationUtils.openWebView(adapter.mContext,
						classifyBean.getIconName(), classifyBean
								.getIconAndUrl()
								+ NavigationUtils.buildQueryString(classifyBean
										.getParamsAnd()));
				break;
			case 2:
				NavigationUtils.openWebView(adapter.mContext,
						classifyBean.getIconName(), classifyBean
								.getIconAndUrl()
								+ NavigationUtils.buildQueryString(classifyBean.getParamsAnd()));
				break;
			case 3:
				// The icon URL becomes the intent action and the params become extras; unknown
				// types fall to default and do nothing.
				String url = classifyBean.getIconAndUrl();


				Intent intent = NavigationUtils.putJsonExtras(null, classifyBean.getParamsAnd());
				intent.setAction(url);

				adapter.mContext.startActivity(intent);
				break;
			default:
				break;
			}
		}

	}

}
