/*
 * Hands the parsed hour-grab product list to the activity's showProducts for both outcomes.
 */
package com.welmelor.caiiyuan.ui.product;

import android.content.Context;

import com.galvolin.core.net.JsonCallBack;
import com.galvolin.core.net.JsonListBean;
import com.welmelor.caiiyuan.bean.HourGrapProductBean;

import java.lang.reflect.Type;

class HourGrabCallback extends JsonCallBack<JsonListBean<HourGrapProductBean>> {

    final HourGrabActivity activity;

    HourGrabCallback(HourGrabActivity hourGrabActivity, Context context, Type type, boolean showLoading, boolean useCache) {
        super(context, type, showLoading, useCache);
        this.activity = hourGrabActivity;
    }

    @Override
    public void handleSuccess(JsonListBean<HourGrapProductBean> data) {
        activity.showProducts(data.getData());
    }

    @Override
    public void handleError(JsonListBean<HourGrapProductBean> data) {
        // Errors reuse the success path, so showProducts receives whatever list the error body
        // carries and no error message is shown here.
        activity.showProducts(data.getData());
    }

}
