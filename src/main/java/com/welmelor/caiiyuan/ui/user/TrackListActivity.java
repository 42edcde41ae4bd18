package com.welmelor.caiiyuan.ui.user;

import com.galvolin.core.adapter.AFBaseAdapter;
import com.galvolin.core.net.ApiUrls;
import com.galvolin.core.net.JsonListBean;
import com.lidroid.xutils.http.RequestParams;
import com.welmelor.caiiyuan.adapter.TrackAdapter;
import com.welmelor.caiiyuan.bean.ProductBean;
import com.welmelor.caiiyuan.ui.WelmeLorListActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class TrackListActivity extends WelmeLorListActivity<ProductBean> {

    @Override
    public void initViews() {
        super.initViews();
        setTitle2("我的足迹");

        // fills the list with empty placeholder items
        List<ProductBean> list = new ArrayList<ProductBean>();
        list.add(new ProductBean());
        list.add(new ProductBean());
        list.add(new ProductBean());
        list.add(new ProductBean());
        adapter.refreshItems(list);
    }

    @Override
    public AFBaseAdapter<ProductBean> createAdapter() {
        return new TrackAdapter(context);
    }

    @Override
    public List<ProductBean> parseList(JsonListBean response) {
        return null;
    }

    @Override
    public RequestParams createParams() {
        return new RequestParams();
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
