/*
 * Receives a loaded address for AddressEditActivity. On success it stores the returned bean in the
 * activity's address field and then calls fillForm; on error it shows the server message as a
 * toast.
 */
package com.welmelor.caiiyuan.ui.user;

import android.content.Context;

import com.galvolin.core.net.JsonBean;
import com.galvolin.core.net.JsonCallBack;
import com.welmelor.caiiyuan.bean.DefaultAddressBean;

import java.lang.reflect.Type;

/**
 * 地址信息callback
 */
class AddressLoadCallback extends JsonCallBack<JsonBean<DefaultAddressBean>> {
    final  AddressEditActivity activity;
    /**
     * The type, progress-dialog and cache flags go straight to the JsonCallBack constructor.
     */
    AddressLoadCallback(AddressEditActivity activity , Context context, Type type, boolean showProgressDialog, boolean cacheResponse) {
        super(context, type, showProgressDialog, cacheResponse);
        this.activity = activity;
    }

    @Override
    public void handleSuccess(JsonBean<DefaultAddressBean> jsonObj) {
        activity.address = jsonObj.getData();
        activity.fillForm();
    }

    @Override
    public void handleError(JsonBean<DefaultAddressBean> jsonObj) {
        activity.showToast(jsonObj.getMsg());
    }
}
