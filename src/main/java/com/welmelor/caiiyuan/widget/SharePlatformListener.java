/*
 * Reacts to the outcome of a share started from a ShareView through the sharing SDK. Cancel and
 * error are only logged. On completion, if the share bean's type is 1, it posts the userKey and an
 * empty lotteryId to the share-complete endpoint. It then broadcasts a new ShareBean on the
 * EventBus and dismisses the view, whatever the type.
 */
package com.welmelor.caiiyuan.widget;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.galvolin.core.net.ApiUrls;
import com.galvolin.core.net.RequestClient;
import com.galvolin.core.utils.LogUtil;
import com.lidroid.xutils.http.RequestParams;
import com.welmelor.caiiyuan.WelmeLorApplication;
import com.welmelor.caiiyuan.bean.ShareBean;
import com.ypy.eventbus.EventBus;

import java.util.HashMap;

class SharePlatformListener implements PlatformActionListener {
	final ShareView shareView;

	SharePlatformListener(ShareView shareView) {
		this.shareView = shareView;
	}

	@Override
	public void onCancel(Platform platform, int action) {
		LogUtil.info("onCancel platform : " + platform);
	}

	@Override
	public void onComplete(Platform platform, int action,
			HashMap<String, Object> hashMap) {
		LogUtil.info("onComplete platform : " + platform);
		if (this.shareView.shareBean.getType() == 1) {
			RequestParams rp = new RequestParams();
			rp.addQueryStringParameter("userKey", WelmeLorApplication
					.getInstance2(this.shareView.context).getUserKey());
			rp.addQueryStringParameter("lotteryId", "");

			// The reply is parsed as BaseBean through BaseBeanTypeReference, with caching turned
			// off.
			new RequestClient(this.shareView.context, rp).post(
					ApiUrls.SHARE_COMPLETE,
					new BaseBeanCallback(this, this.shareView.context,
							(new BaseBeanTypeReference(this)).getType(),
							false));
			
		}
		EventBus.getDefault().post(new ShareBean());
		// Dismissing with state loss allowed lets this run even if the host has already saved its
		// state.
		this.shareView.dismissAllowingStateLoss();
	}

	@Override
	public void onError(Platform platform, int action, Throwable throwable) {
		LogUtil.info("onError platform : " + platform + ", error:"
				+ throwable.getMessage());
	}
}
