/*
 * Dispatches the home page ad response. On success the list is stored in activity.adList before
 * showBanners runs, so later reads of that field see the new banners. On error the data is still
 * shown, but adList keeps its earlier value.
 */
package com.welmelor.caiiyuan.ui.home;

import android.content.Context;

import com.galvolin.core.net.JsonCallBack;
import com.galvolin.core.net.JsonListBean;
import com.welmelor.caiiyuan.bean.AdBean;

import java.lang.reflect.Type;

/**
 * 主页的广告请求响应分发
 */
class HomeAdCallback extends JsonCallBack<JsonListBean<AdBean>> {
    final HomePageActivity activity;

    HomeAdCallback(final HomePageActivity activity, final Context context, final Type type, final boolean needShowDialog, final boolean needCache) {
        super(context, type, needShowDialog, needCache);
        this.activity = activity;
    }

    @Override
    public void handleSuccess(final JsonListBean<AdBean> result) {
        activity.adList = result.getData();
        activity.showBanners(activity.adList);
    }

    @Override
    public void handleError(final JsonListBean<AdBean> result) {
        activity.showBanners(result.getData());
    }
}
