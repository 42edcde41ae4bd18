/*
 * Fills the right slide view's label grid from the decoded hot-tag answer by handing the list to
 * its adapter.
 */
package com.welmelor.caiiyuan.widget;

import android.content.Context;

import com.galvolin.core.net.ResponseCallback;
import com.welmelor.caiiyuan.bean.HotTagBean;

import java.lang.reflect.Type;

/**
 * 热点频道回调处理类: fills the label grid with the channels of "video.screen".
 */
class HotLabelCallback extends ResponseCallback<HotTagBean> {
	final RightSlideView view;

	HotLabelCallback(RightSlideView view, Context context, Type type,
			boolean showDialog, boolean cacheEnabled) {
		super(context, type, showDialog, cacheEnabled);
		this.view = view;
	}

	@Override
	protected void onSuccess(boolean isCache, HotTagBean data) {
		// The bean and its tag list must both be present; otherwise the grid keeps its labels. A
		// cached answer refreshes the grid like a fresh one.
		if (data != null && data.getHotTag() != null) {
			this.view.adapter.refreshItems(data.getHotTag());
		}
	}
}
