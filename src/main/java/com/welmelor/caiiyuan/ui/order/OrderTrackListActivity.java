/*
 * Lists the tracking entries for one shipment on the shared list screen. initViews reads the sale
 * number and the shipping order number from the intent. The overrides supply the adapter, a query
 * built from those two numbers, the "order.logistics.tracking" method name and the result type.
 * parseList hands back the response's value as the rows.
 */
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

    /**
     * Intent extra keys that callers use to pass the two numbers; initViews reads them back under
     * the same names.
     */
    public static final String SALE_NO_KEY = "saleNo";
    public static final String SHIP_ORDER_NO_KEY = "shipOrderNo";

    private String saleNo;
    private String shipOrderNo;

    @Override
    public void initViews() {
        setTitle2("物流信息");
        // Extras are read here, before super.initViews() loads the first page, so the request
        // carries them. An extra the caller did not pass stays null.
        saleNo = getIntent().getStringExtra(SALE_NO_KEY);
        shipOrderNo = getIntent().getStringExtra(SHIP_ORDER_NO_KEY);
        super.initViews();
    }

    @Override
    protected AFBaseAdapter createAdapter() {
        return new OrderTrackAdapterV21(context);
    }

    @Override
    protected RequestParams createParams() {
        RequestParams params = new RequestParams();
        // The query parameter names (sale_no, ship_order_no) differ from the extra keys; they are
        // the names the request sends.
        params.addQueryStringParameter("sale_no", saleNo);
        params.addQueryStringParameter("ship_order_no", shipOrderNo);
        return params;
    }

    @Override
    protected String getApiMethod() {
        return "order.logistics.tracking";
    }

    @Override
    protected Type getResultType() {
        return new OrderTrackListType(this).getType();
    }

    @Override
    protected List parseList(WelmelorListBean response) {
        return response.getValue();
    }
}
