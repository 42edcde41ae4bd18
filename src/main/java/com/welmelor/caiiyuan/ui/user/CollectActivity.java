/*
 * Shows the user's favourites in a pull-to-refresh slide list, fetched from COLLECT_LIST with
 * userKey and _customerId; item clicks go to CollectItemClickListener. createListView keeps the
 * slide-list type in listView2. initViews uses listView2 after super.initViews, so the base setup
 * must have called createListView by then.
 */
package com.welmelor.caiiyuan.ui.user;

import android.widget.AbsListView;

import com.galvolin.core.adapter.AFBaseAdapter;
import com.galvolin.core.net.ApiUrls;
import com.galvolin.core.net.JsonListBean;
import com.galvolin.core.widget.slidelist.PullToRefreshSlideListView;
import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;
import com.lidroid.xutils.http.RequestParams;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.adapter.CollectAdapter;
import com.welmelor.caiiyuan.bean.CollectBean;
import com.welmelor.caiiyuan.ui.WelmeLorListActivity;

import java.lang.reflect.Type;
import java.util.List;

public class CollectActivity extends WelmeLorListActivity<CollectBean> {

    @Override
    public int getLayoutId() {

        // Reuses the address list layout, which supplies the pull_refresh_list view looked up in
        // createListView.
        return R.layout.activity_address_list;
    }

    /** The list returned is the response's own one. */
    @Override
    public List<CollectBean> parseList(JsonListBean listBean) {
        return listBean.getData();
    }

    @Override
    public void initViews() {
        super.initViews();
        setTitle2("我的收藏");
        listView2.setOnItemClickListener(new CollectItemClickListener(this));

    }


    /**
     * Typed reference to the same view the base class holds; it is null until createListView runs.
     */
    private PullToRefreshSlideListView listView2;

    @Override
    public PullToRefreshAdapterViewBase<AbsListView> createListView() {
        listView2 = (PullToRefreshSlideListView) findViewById(R.id.pull_refresh_list);
        // The cast goes through the raw type, so the generic argument is not checked at compile
        // time.
        return  (PullToRefreshAdapterViewBase<AbsListView>) (PullToRefreshAdapterViewBase) listView2;


    }

    @Override
    public AFBaseAdapter<CollectBean> createAdapter() {



        return new CollectAdapter(context);// 适配器

    }

    @Override
    public RequestParams createParams() {
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("userKey", getApp().getUserKey());
        // Besides userKey, the favourites request also identifies the customer.
        params.addQueryStringParameter("_customerId", getApp().getCustomerId());
        return params;
    }

    @Override
    public String getUrl() {

        return ApiUrls.COLLECT_LIST;
    }

    @Override
    public Type getResultType() {
        return new CollectListTypeReference(this).getType();
    }

    @Override
    public void bindViews() {
        super.bindViews();

    }


}
