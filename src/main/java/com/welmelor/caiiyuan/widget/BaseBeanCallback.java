/*
 * Network callback for a BaseBean response that keeps the SharePlatformListener that created it.
 * SharePlatformListener passes it to the share-complete post with caching turned off.
 */
package com.welmelor.caiiyuan.widget;

import android.content.Context;

import com.galvolin.core.net.BaseBean;
import com.galvolin.core.net.JsonCallBack;

import java.lang.reflect.Type;

/**
 * 回调处理类
 */
class BaseBeanCallback extends JsonCallBack<BaseBean> {
	final SharePlatformListener sharePlatformListener;

	BaseBeanCallback(SharePlatformListener sharePlatformListener, Context context, Type type,
			boolean hasCache) {
		super(context, type, hasCache);
		this.sharePlatformListener = sharePlatformListener;
	}
	
	@Override
	public void handleSuccess(BaseBean t) {
		
	}
	@Override
	public void handleError(BaseBean t) {
		
	}
}
