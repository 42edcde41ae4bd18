package com.welmelor.caiiyuan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.galvolin.core.bean.WebBean;
import com.galvolin.core.ui.BaseWebFragment;
import com.welmelor.caiiyuan.bean.ShareBean;
import com.welmelor.caiiyuan.common.ActivityNavigator;
import com.welmelor.caiiyuan.ui.user.LoginActivity;
import com.welmelor.caiiyuan.util.NavigationUtils;
import com.welmelor.caiiyuan.widget.ShareView;

public abstract class WelmeLorWebFragment extends BaseWebFragment
{
	private String callbackUrl = null;

	/** The pages read their arguments where they use them (getUrl). */
	@Override
	protected void initArguments()
	{
	}

	@Override
	protected void onBeanReceived(WebBean bean)
	{
		super.onBeanReceived(bean);
		// Kept so that onActivityResult can open it after login. Started from this fragment, so
		// that the login's result comes back to it.
		callbackUrl = bean.getCallbackUrl();
		startActivityForResult(new Intent(getActivity(), LoginActivity.class), NavigationUtils.REQUEST_LOGIN);
	}

	@Override
	protected void onBeanShared(WebBean bean)
	{
		super.onBeanShared(bean);

		ShareView shareView = new ShareView();
		Bundle bundle = new Bundle();
		ShareBean shareBean = new ShareBean();
		// Unlike the activity, no share type is set on the bean.
		shareBean.setTitle(bean.getShareTitle());
		shareBean.setUrl(bean.getShareUrl());
		shareBean.setContent(bean.getShareContent());
		shareBean.setImgUrl(bean.getShareImage());

		bundle.putSerializable("shareBean", shareBean);
		shareView.setArguments(bundle);
		// The child fragment manager ties the dialog to this fragment's lifecycle.
		shareView.show(getChildFragmentManager(), "share");
	}

	@Override
	protected void onCartBean(WebBean webBean)
	{
		super.onCartBean(webBean);

		String openUrl = webBean.getOpenUrl();
		// As in WelmeLorWebActivity: in target mode "3", openUrl is an in-app action name and the
		// params give its extras. In every other mode it is opened in a web view.
		if (!TextUtils.equals(webBean.getTargetMode(), "3"))
		{
			NavigationUtils.openWebViewOrSub(context, "", openUrl);
			return;
		}
		Intent intent = new Intent();
		intent.setAction(openUrl);
		intent.setPackage(context.getPackageName());
		ActivityNavigator.putParams(intent, webBean.getParams());
		context.startActivity(intent);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// RESULT_OK is the static Activity constant. Unlike the activity, this fragment opens
		// callbackUrl without finishing anything.
		if (getActivity().RESULT_OK == resultCode && requestCode == 0x1001)
		{
			log("callBackUri:" + callbackUrl);
			NavigationUtils.openWebViewOrSub(context, "", callbackUrl);
		}
	}

}
