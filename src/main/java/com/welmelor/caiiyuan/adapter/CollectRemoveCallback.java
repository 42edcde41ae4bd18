package com.welmelor.caiiyuan.adapter;

import android.content.Context;

import com.galvolin.core.net.BaseBean;
import com.galvolin.core.net.JsonCallBack;

import java.lang.reflect.Type;

class CollectRemoveCallback extends JsonCallBack<BaseBean> {
    final CollectAdapter collectAdapter;
    private final Object item;

    /**
     * @param adapter the adapter
     * @param context  context
     * @param type     FastJson转换类
     * @param isCache  passed on to the base callback
     * @param location the location
     */
    CollectRemoveCallback(CollectAdapter adapter, Context context, Type type, boolean isCache, int location) {
        super(context, type, isCache);
        this.collectAdapter = adapter;
        this.item = adapter.getItems().get(location);
    }

    @Override
    public void handleSuccess(BaseBean model) {
        // Removes the item captured when the request was made, wherever it now sits in the list.
        collectAdapter.getItems().remove(item);
        collectAdapter.notifyDataSetChanged();
    }

    @Override
    public void handleError(BaseBean model) {
        // On error the list stays untouched and only the server message is shown.
        collectAdapter.toShowToast(model.getMsg());
    }
}
