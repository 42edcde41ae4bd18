/*
 * Shows an order's logistics: it inflates a header for the order number, status and split-delivery
 * tip, attaches it above a shipment list, and requests the track data. OrderTrackCallback returns
 * the parsed order to showOrder, which fills the header and the adapter. Users who are not logged
 * in go to the login screen and no request is sent.
 */
package com.welmelor.caiiyuan.ui.order;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.galvolin.core.net.ApiUrls;
import com.galvolin.core.net.RequestClient;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.WelmeLorApplication;
import com.welmelor.caiiyuan.adapter.OrderTrackListAdapter;
import com.welmelor.caiiyuan.bean.OrderBean;
import com.welmelor.caiiyuan.bean.OrderInfoBean;
import com.welmelor.caiiyuan.bean.OrderTrackBean;
import com.welmelor.caiiyuan.util.NavigationUtils;
import com.welmelor.caiiyuan.ui.WelmeLorActivity;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 物流信息
 */
public class OrderTrackActivity extends WelmeLorActivity {

    /**
     * -1 marks that no order id was passed; it matches the getLongExtra default and is sent as
     * "-1" if the extra is missing.
     */
    private long orderId = -1;

    @ViewInject(R.id.orderNoView)
    private TextView orderNoView;

    @ViewInject(R.id.orderStatusView)
    private TextView orderStatusView;

    @ViewInject(R.id.tipView)
    private TextView tipView;

    @ViewInject(R.id.listView)
    private ListView listView;

    private OrderTrackListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_track;
    }

    @Override
    public void initView() {
        setTitle2("物流信息");

        // The id is read before loadOrderTrack, which puts it into the soId query parameter.
        orderId = getIntent().getLongExtra("orderId", -1);

        // The header has no parent yet; inject then binds the @ViewInject fields found in it, so
        // orderNoView, orderStatusView and tipView are looked up in this header.
        View view = LayoutInflater.from(context).inflate(R.layout.order_detail_header, null);
        ViewUtils.inject(this, view);

        // The header is added before setAdapter, which older ListView versions require.
        listView.addHeaderView(view);

        adapter = new OrderTrackListAdapter(context);
        listView.setAdapter(adapter);

        // The request starts only after the adapter exists, because showOrder writes into it.
        loadOrderTrack();
    }

    /**
     * 加载订单物流信息
     */
    private void loadOrderTrack() {
        // Without a login the user is sent to the login screen and no request is made, so the list
        // stays empty.
        if (!WelmeLorApplication.getInstance2(context).isLoggedIn()) {
            NavigationUtils.startLogin(OrderTrackActivity.this);
            return;
        }
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("userKey", getApp().getUserKey());
        params.addQueryStringParameter("soId", orderId + "");
        // A single page of up to 100 shipment rows is requested; any beyond 100 are not loaded.
        params.addQueryStringParameter("rows", "100");
        params.addQueryStringParameter("page", "1");

        RequestClient requestClient = new RequestClient(context, params);

        Type type = new OrderTrackTypeReference(OrderTrackActivity.this).getType();
        // The Type from OrderTrackTypeReference lets the callback parse into JsonBean<OrderBean>;
        // true is passed as isCache.
        OrderTrackCallback callback = new OrderTrackCallback(OrderTrackActivity.this, context, type, true);
        requestClient.get(ApiUrls.ORDER_TRACK_URL, callback);
    }

    /**
     * Each level is null-checked; a null order, header or shipment list leaves the matching views
     * as they were.
     */
    void showOrder(OrderBean order) {
        if (order != null) {
            OrderInfoBean orderHeader = order.getSoHeader();
            if (orderHeader != null) {
                orderNoView.setText(orderHeader.getOrderNo());
                orderStatusView.setText(orderHeader.getOrderStatus());

                List<OrderTrackBean> items = orderHeader.getShipmentOrderList();
                if (items != null) {
                    // Two or more shipments show the split-delivery tip; one shipment, or an empty
                    // list, hides it.
                    if (items.size() > 1) {
                        tipView.setText("您的订单将拆分配送，根据货品选择配送方式，保证货品新鲜度");
                        tipView.setVisibility(View.VISIBLE);
                    } else {
                        tipView.setVisibility(View.GONE);
                    }
                    // An empty list still reaches the adapter, which clears any earlier rows; a
                    // null list skips this call.
                    adapter.refreshItems(items);
                }
            }
        }

    }
}
