package com.welmelor.caiiyuan.ui.v21.product;

import android.content.Context;

import com.galvolin.core.net.ResponseCallback;
import com.welmelor.caiiyuan.bean.ProductPromotionBean;

import java.lang.reflect.Type;

/**
 * 商品活动的回调: a rush sale (with its per-person limit) replaces the price block, and the
 * promotions are listed, folded as the screen has them.
 */
class PromotionCallback extends ResponseCallback<ProductPromotionBean> {
    final ProductDetailV21Activity activity;

    PromotionCallback(ProductDetailV21Activity activity, Context context, Type type, boolean showDialog) {
        super(context, type, showDialog);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(boolean isCache, ProductPromotionBean promotion) {
        if (promotion == null) {
            return;
        }
        activity.isActive = promotion.isRushed();
        activity.activeLimit = promotion.getLimit();
        activity.bindRush(promotion.getRush());
        activity.promotions = promotion.getPromotions();
        activity.showPromotions(activity.promotions, activity.isPromotionExpanded);
    }
}
