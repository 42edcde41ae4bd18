/*
 * Fills the base list screen with the user's viewed products. It supplies a TrackAdapter, request
 * params carrying the user key, the TRACK_LIST URL and the JsonListBean<ProductBean> result type.
 * WelmeLorListActivity uses these pieces to run the request and fill the list.
 */
package com.welmelor.caiiyuan.ui.user;

import com.galvolin.core.adapter.AFBaseAdapter;
import com.galvolin.core.net.ApiUrls;
import com.galvolin.core.net.JsonListBean;
import com.lidroid.xutils.http.RequestParams;
import com.welmelor.caiiyuan.adapter.TrackAdapter;
import com.welmelor.caiiyuan.bean.ProductBean;
import com.welmelor.caiiyuan.ui.WelmeLorListActivity;

import java.lang.reflect.Type;
import java.util.List;

public class TrackListActivity extends WelmeLorListActivity<ProductBean> {

    @Override
    public void initViews() {
        // The base setup runs first, and the title is set after it.
        super.initViews();
        setTitle2("我的足迹");
    }

    @Override
    public AFBaseAdapter<ProductBean> createAdapter() {
        return new TrackAdapter(context);
    }

    @Override
    public List<ProductBean> parseList(JsonListBean response) {
        // Returns the data list as it is, without filtering; its elements are ProductBean, as
        // declared by getResultType.
        return response.getData();
    }

    @Override
    public RequestParams createParams() {
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("userKey", getApp().getUserKey());
        return params;
    }

    @Override
    public String getUrl() {
        return ApiUrls.TRACK_LIST;
    }

    @Override
    public Type getResultType() {
        return new TrackListTypeRef(this).getType();
    }
}
