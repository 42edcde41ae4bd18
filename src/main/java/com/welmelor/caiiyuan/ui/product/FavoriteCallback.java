/*
 * Handles the reply to a favorite toggle request on the product detail screen, updating the
 * collected flag and its button icon only when the server reports success.
 */
package com.welmelor.caiiyuan.ui.product;

import android.content.Context;

import com.galvolin.core.net.BaseBean;
import com.galvolin.core.net.JsonCallBack;
import com.welmelor.caiiyuan.R;

import java.lang.reflect.Type;

class FavoriteCallback extends JsonCallBack<BaseBean> {

    final ProductDetailActivity activity;

    FavoriteCallback(ProductDetailActivity detailActivity, Context context, Type type, boolean showLoading, boolean useCache) {
        super(context, type, showLoading, useCache);
        this.activity = detailActivity;
    }

    @Override
    public void handleSuccess(BaseBean data) {
        // The message is chosen from the state before flipping: when the product is already
        // collected, the removal message is shown.
        if (activity.isCollected) {
            activity.showToast("取消收藏成功");
        } else {
            activity.showToast("收藏成功");
        }
        activity.isCollected = !activity.isCollected;
        activity.collectButton.setImageResource(activity.isCollected ? R.drawable.ic_cancel_favorite : R.drawable.ic_favorite);
    }

    @Override
    public void handleError(BaseBean data) {
        // On error the flag and icon stay as they were and only the server's message appears.
        activity.showToast(data.getMsg());
    }

}
