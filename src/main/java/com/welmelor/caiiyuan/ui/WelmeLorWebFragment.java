package com.welmelor.caiiyuan.ui;

import android.content.Intent;
import android.os.Bundle;

import com.galvolin.core.bean.WebBean;
import com.galvolin.core.ui.BaseWebFragment;
import com.welmelor.caiiyuan.bean.ShareBean;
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
		// Kept so that onActivityResult can open it after login.
		callbackUrl = bean.getCallbackUrl();
		NavigationUtils.startLogin(getActivity());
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

		Intent intent = new Intent();
		intent.setAction(webBean.getOpenUrl());
		// Always treated as an in-app action. There is no target-mode check here.
		intent.setPackage(context.getPackageName());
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
