/*
 * Shared base for the order list tabs, built on WelmeLorListFragment. Each subclass supplies one
 * status string through getStatusValue, and createParams sends it as the "statusValue" query
 * parameter of the "order.list" API call. getResultType tells Gson to parse the response into
 * WelmelorListBean<OrderBeanInfoV21>, and parseList takes the orders out of it for OrderAdapterV21
 * to show. onResume calls refresh, so the list reloads on every resume. initView sets the
 * empty-state image and text and the gap between list rows.
 */
package com.welmelor.caiiyuan.ui.v21.order;

import android.view.View;
import android.widget.ListView;

import com.galvolin.core.adapter.AFBaseAdapter;
import com.galvolin.core.net.WelmelorListBean;
import com.galvolin.core.utils.DensityUtils;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.http.RequestParams;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.adapter.OrderAdapterV21;
import com.welmelor.caiiyuan.bean.OrderBeanInfoV21;
import com.welmelor.caiiyuan.ui.WelmeLorListFragment;

import java.lang.reflect.Type;
import java.util.List;

/**
 * <p/>
 * BaseOrderFragment 订单板块通用
 * <p/>
 */
public abstract class BaseOrderFragment extends WelmeLorListFragment<OrderBeanInfoV21> {

    /**
     * These strings are sent verbatim as statusValue, and each of the four shown subclasses
     * returns exactly one of them.
     */
    public static final String STATUS_ALL = "全部";
    public static final String STATUS_WAIT_PAY = "待支付";
    public static final String STATUS_SHIPPING = "配送中";
    public static final String STATUS_FINISHED = "已完成";

    @Override
    public void initView(View view) {
        // Runs first so the base class has set up emptyImage, emptyText and listView before
        // they are used here.
        super.initView(view);
        emptyImage.setImageResource(R.drawable.wdd);
        emptyText.setText("无订单信息");
        // The 12 dp row gap is converted to pixels for the current screen density.
        int height = DensityUtils.dpToPx(context, 12.0F);
        // Assumes listView is a PullToRefreshListView; the divider belongs to its inner
        // ListView.
        ListView lv = ((PullToRefreshListView) (View) listView).getRefreshableView();
        lv.setDividerHeight(height);
    }

    /**
     * Left empty because loading is driven from onResume through refresh.
     */
    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // This also runs on the first resume, which performs the initial load.
        refresh();
    }

    /**
     * orderList Adapter
     */
    @Override
    protected AFBaseAdapter createAdapter() {
        return new OrderAdapterV21(context);
    }

    /**
     * orderList RequestParams create
     */
    @Override
    protected RequestParams createParams() {
        // The subclass hook runs each time parameters are built.
        String statusValue = getStatusValue();
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("statusValue", statusValue);
        return params;
    }


    /**
     * 抽象方法 返回具体的订单Value
     */
    protected abstract String getStatusValue();

    /**
     * orderList ApiName
     */
    @Override
    protected String getApiMethod() {
        return "order.list";
    }

    /**
     * 以UlifeListBean 为数据存储载体
     */
    @Override
    protected Type getResultType() {
        // The anonymous TypeToken subclass keeps the generic argument, so Gson can build
        // OrderBeanInfoV21 items; a plain class literal would lose it.
        return new TypeToken<WelmelorListBean<OrderBeanInfoV21>>() {
        }.getType();
    }

    /**
     * PullToRefreshListView data<T>
     *
     * @param bean WelmelorListBean 为数据存储载体
     */
    @Override
    protected List parseList(WelmelorListBean bean) {
        // This is a raw List, so the element type is not checked here.
        return bean.getOrders();
    }

}
