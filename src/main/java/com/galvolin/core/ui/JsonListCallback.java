/*
 * Network callback that feeds a collection activity's paging. On success the response goes through
 * the activity's parseList; on error the bean's own data list is passed on unchanged. Both paths
 * end in activity.onDataLoaded.
 */
package com.galvolin.core.ui;

import android.content.Context;

import com.galvolin.core.net.BaseBean;
import com.galvolin.core.net.JsonCallBack;
import com.galvolin.core.net.JsonListBean;

import java.lang.reflect.Type;
import java.util.List;

class JsonListCallback extends JsonCallBack {
    final BaseCollectionActivity activity;


    JsonListCallback(BaseCollectionActivity activity, Context context, Type type, boolean keepData) {
        super(context, type, keepData);
        this.activity = activity;
    }

    @Override
    public void handleSuccess(BaseBean baseBean) {
        // The cast expects the type given to the constructor to produce a JsonListBean.
        onJsonLoaded((JsonListBean) baseBean);
    }

    public void onJsonLoaded(JsonListBean baseBean) {
        List data = activity.parseList(baseBean);
        activity.onDataLoaded(data);
    }

    @Override
    public void handleError(BaseBean baseBean) {
        onListLoaded((JsonListBean) baseBean);
    }

    public void onListLoaded(JsonListBean baseBean) {
        List data = baseBean.getData();
        activity.onDataLoaded(data);
    }
}
