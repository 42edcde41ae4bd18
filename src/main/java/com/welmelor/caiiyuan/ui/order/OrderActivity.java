/*
 * Lists orders for the current userKey as pull-to-refresh OrderCard rows. It gives the base list
 * activity the order-list URL, the userKey parameter, the response type and the way to pull the
 * list out of a JsonListBean. It subscribes to EventBus from initViews until onDestroy and reloads
 * whenever an OrderBean is posted or a PayResultEvent reports success. Payment outcomes that come
 * back through onActivityResult are re-posted as PayResultEvents, so a successful payment reaches
 * this screen as a refresh through its own subscriber.
 */
package com.welmelor.caiiyuan.ui.order;

import android.content.Intent;
import android.widget.ListView;

import com.galvolin.core.adapter.AFBaseAdapter;
import com.galvolin.core.card.DataCard;
import com.galvolin.core.net.ApiUrls;
import com.galvolin.core.net.RequestClient;
import com.galvolin.core.net.JsonListBean;
import com.galvolin.core.utils.AndroidUtils;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.http.RequestParams;
import com.welmelor.caiiyuan.WelmeLorApplication;
import com.welmelor.caiiyuan.bean.OrderBean;
import com.welmelor.caiiyuan.card.OrderCard;
import com.welmelor.caiiyuan.cart.PayTypeRequester;
import com.welmelor.caiiyuan.ui.WelmeLorMaterialListActivity;
import com.welmelor.caiiyuan.ui.pay.PayResultEvent;
import com.ypy.eventbus.EventBus;

import java.lang.reflect.Type;
import java.util.List;

public class OrderActivity extends WelmeLorMaterialListActivity<OrderBean> {
    /**
     * onActivityResult compares against this value, written there as the literal 11.
     */
    public static final int REQUEST_CODE_PAY = 11;

    /**
     * Asks LOTTERY_URL about lottery type "1" for the current user. LotteryCallback handles the
     * reply.
     */
    private void paySuccessCallback() {
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("userKey", WelmeLorApplication.getInstance2(this.context).getUserKey());
        params.addQueryStringParameter("lotteryType", "1");
        new RequestClient(this.context, params).get(ApiUrls.LOTTERY_URL, new LotteryCallback(this, this.context, new LotteryTypeReference(this).getType(), false));
    }

    @Override
    protected DataCard createCard(Object item, int position) {
        return new OrderCard<>(item);
    }

    @Override
    public List<OrderBean> parseList(JsonListBean bean) {
        return bean.getData();
    }

    @Override
    public void initViews() {
        super.initViews();
        // Both onEventMainThread methods receive posts only between this call and the unregister
        // in onDestroy.
        EventBus.getDefault().register(this);
        this.setTitle2("我的订单");
        ((ListView)((PullToRefreshListView)this.listView).getRefreshableView()).setDividerHeight(AndroidUtils.dipToPx(this.context, 10.0F));
        PayTypeRequester.loadPayTypes(this.context, false, null);
    }

    @Override
    public AFBaseAdapter<OrderBean> createAdapter() {
        return null;
    }

    @Override
    public RequestParams createParams() {
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("userKey", WelmeLorApplication.getInstance2(this.context).getUserKey());
        return params;
    }

    @Override
    public String getUrl() {
        return ApiUrls.ORDER_LIST_URL;
    }

    @Override
    public Type getResultType() {
        return new OrderListTypeReference(this).getType();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 11 is REQUEST_CODE_PAY and -1 is Activity.RESULT_OK, and that pair alone refreshes
        // directly. Any other result that carries data is read as a payment outcome.
        if(11 == requestCode && resultCode == -1) {
            this.refresh();
        }
        else if(data != null) {
            // the payment plugin reports its outcome in the "pay_result" extra
            String payResult = data.getExtras().getString("pay_result");
            if(payResult.equalsIgnoreCase("success")) {
                // The posted event also reaches this activity's own subscriber, which refreshes
                // only on success. "fail" and "cancel" both post a failure, and any other value
                // posts nothing.
                EventBus.getDefault().post(new PayResultEvent("18", true));
            }
            else if(payResult.equalsIgnoreCase("fail")) {
                EventBus.getDefault().post(new PayResultEvent("18", false));
            }
            else if(payResult.equalsIgnoreCase("cancel")) {
                EventBus.getDefault().post(new PayResultEvent("18", false));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(OrderBean bean) {
        this.refresh();
    }

    public void onEventMainThread(PayResultEvent event) {
        if(event.isSuccess()) {
            this.refresh();
        }
    }
}
