package com.welmelor.caiiyuan.ui.order;

import com.galvolin.core.adapter.AFBaseAdapter;
import com.galvolin.core.net.WelmelorListBean;
import com.lidroid.xutils.http.RequestParams;
import com.welmelor.caiiyuan.adapter.OrderTrackAdapterV21;
import com.welmelor.caiiyuan.bean.OrderTrackBeanV21;
import com.welmelor.caiiyuan.ui.WelmeLorListActivity;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 物流信息
 */
public class OrderTrackListActivity extends WelmeLorListActivity<OrderTrackBeanV21> {

    public static final String SALE_NO_KEY = "saleNo";
    public static final String SHIP_ORDER_NO_KEY = "shipOrderNo";

    private String saleNo;
    private String shipOrderNo;

    @Override
    public void initView() {
        super.initView();
        setTitleText("物流信息");
        // Extras are read here, so saleNo and shipOrderNo stay null until initView has run. An
        // extra the caller did not pass also stays null.
        saleNo = getIntent().getStringExtra(SALE_NO_KEY);
        shipOrderNo = getIntent().getStringExtra(SHIP_ORDER_NO_KEY);
    }

    @Override
    protected AFBaseAdapter createAdapter() {
        return new OrderTrackAdapterV21(context);
    }

    @Override
    protected RequestParams getRequestParams() {
        RequestParams params = new RequestParams();
        // The query names differ from the intent keys: saleNo is sent as sale_no and shipOrderNo
        // as ship_order_no.
        params.addQueryStringParameter("sale_no", saleNo);
        params.addQueryStringParameter("ship_order_no", shipOrderNo);
        return params;
    }

    @Override
    protected String getMethodName() {
        return "order.logistics.tracking";
    }

    @Override
    protected Type getResponseType() {
        return new OrderTrackListType(this).getType();
    }

    @Override
    protected List parseList(WelmelorListBean response) {
        return response.getValue();
    }
}
