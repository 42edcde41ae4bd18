/*
 * Turns a JSON list response into data for a BaseCollectionFragment. A success goes through the
 * fragment's parseList, while an error takes the bean's getData list unchanged. Both paths end in
 * onDataLoaded.
 */
package com.galvolin.core.ui;

import android.content.Context;

import com.galvolin.core.net.BaseBean;
import com.galvolin.core.net.JsonCallBack;
import com.galvolin.core.net.JsonListBean;

import java.lang.reflect.Type;
import java.util.List;

class CollectionFragmentCallback extends JsonCallBack {

    final BaseCollectionFragment fragment;

    CollectionFragmentCallback(BaseCollectionFragment fragment, Context context, Type type, boolean load) {
        super(context, type, load);
        this.fragment = fragment;
    }

    @Override
    public void handleSuccess(BaseBean bean) {
        // The cast throws ClassCastException if the bean is not a JsonListBean; the same holds for
        // the error path below.
        JsonListBean jsonListBean = (JsonListBean) bean;
        handleList(jsonListBean);
    }

    public void handleList(JsonListBean bean) {
        List data = fragment.parseList(bean);
        fragment.onDataLoaded(data);
    }

    @Override
    public void handleError(BaseBean bean) {
        JsonListBean jsonListBean = (JsonListBean) bean;
        handleCache(jsonListBean);
    }

    public void handleCache(JsonListBean bean) {
        // This path skips parseList, so onDataLoaded gets the bean's list exactly as getData
        // returns it.
        List data = bean.getData();
        fragment.onDataLoaded(data);
    }

}
