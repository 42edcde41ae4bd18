/*
 * Finishes an address save for AddressEditActivity. On success it shows a toast, posts the
 * returned address on the default EventBus when one came back, and closes the editor with
 * RESULT_OK; on error it shows the server message.
 */
package com.welmelor.caiiyuan.ui.user;

import android.app.Activity;
import android.content.Context;

import com.galvolin.core.net.JsonBean;
import com.galvolin.core.net.JsonCallBack;
import com.welmelor.caiiyuan.bean.DefaultAddressBean;

import java.lang.reflect.Type;
import com.ypy.eventbus.EventBus;

/**
 * 保存地址callback
 */
class AddressSaveCallback extends JsonCallBack<JsonBean<DefaultAddressBean>> {
    final  AddressEditActivity activity;
    AddressSaveCallback(AddressEditActivity activity , Context context, Type type, boolean showProgressDialog, boolean cacheResponse) {
        super(context, type, showProgressDialog, cacheResponse);
        this.activity = activity;
    }

    @Override public void handleSuccess(JsonBean<DefaultAddressBean> jsonObj) {
        activity.showToast("保存成功");
        DefaultAddressBean addressBean = jsonObj.getData();
        // A success with no data still closes the editor with RESULT_OK; only the EventBus post is
        // skipped.
        if (addressBean != null) {
            EventBus.getDefault().post(addressBean);
        }
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void handleError(JsonBean<DefaultAddressBean> jsonObj) {
        activity.showToast(jsonObj.getMsg());
    }
}
