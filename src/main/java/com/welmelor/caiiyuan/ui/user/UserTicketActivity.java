/*
 * Lists the user's coupons and lets the user add one by promo code, in two modes chosen by the
 * isFromPay extra. Normally it loads TICKET_LIST, and a submitted code is added before the list
 * refreshes. From payment it loads PAY_TICKET_LIST and marks the coupon matching promoCodeId. In
 * that mode a tapped coupon, or the one returned for a code, is posted on EventBus and the screen
 * closes with RESULT_OK.
 */
package com.welmelor.caiiyuan.ui.user;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.galvolin.core.adapter.AFBaseAdapter;
import com.galvolin.core.net.ApiUrls;
import com.galvolin.core.net.JsonListBean;
import com.galvolin.core.net.RequestClient;
import com.gc.materialdesign.views.Button;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.http.RequestParams;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.adapter.TicketAdapter;
import com.welmelor.caiiyuan.bean.TicketBean;
import com.welmelor.caiiyuan.ui.WelmeLorListActivity;

import java.lang.reflect.Type;
import java.util.List;

public class UserTicketActivity extends WelmeLorListActivity<TicketBean> {

    /**
     * Holds -1 when the extra is absent; after each load in pay mode it is passed to
     * TicketAdapter.setSelectPos.
     */
    private long promoCodeId = -1;
    /**
     * Read by UserTicketCallback to choose between closing the screen and refreshing the list.
     */
    boolean isFromPay = false;
	EditText codeInput;
    private Button submitButton;

    @Override
    public void initViews() {
        // The extras are read before super.initViews runs, so the mode is set before any base
        // setup happens.
        promoCodeId = getIntent().getLongExtra("promoCodeId", -1);
        isFromPay = getIntent().getBooleanExtra("isFromPay", false);

        super.initViews();

        setTitle2("优惠券");

        // code input row shown below the list
        View headerView = LayoutInflater.from(context).inflate(R.layout.item_ticket_header, null);
        codeInput = (EditText) headerView.findViewById(R.id.et_promo_code);
        submitButton = (Button) headerView.findViewById(R.id.btn_add_ticket);
        submitButton.setOnClickListener(new UserTicketClickListener(this));
        ((ListView) ((PullToRefreshListView) listView).getRefreshableView()).addFooterView(headerView);

        // Pulling stays disabled until a load arrives, because onDataLoaded sets the mode on every
        // branch.
        listView.setMode(PullToRefreshBase.Mode.DISABLED);

        // Tapping a row selects a coupon only in pay mode; otherwise rows get no click handler
        // here.
        if (isFromPay) {
            listView.setOnItemClickListener(new UserTicketItemClickListener(this));
        }

    }

    final void submitCode() {
        final String promoCode = codeInput.getText().toString().trim();
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("userKey", getApp().getUserKey());
        // The parameter name and the URL both follow the mode: promotionCode goes to
        // PAY_PROMOTION_CODE, and code goes to ADD_TICKET.
        params.addQueryStringParameter(isFromPay ? "promotionCode" : "code", promoCode);

        RequestClient httpTool = new RequestClient(context, params);
        UserTicketCallback callback = new UserTicketCallback(this, context,
                new UserTicketTypeRef(this).getType(), true);

        String url = isFromPay ? ApiUrls.PAY_PROMOTION_CODE : ApiUrls.ADD_TICKET;
        httpTool.get(url, callback);
    }

    @Override
    protected void onDataLoaded(List dataList) {
        loading = false;
        listView.onRefreshComplete();
        showStateView(listView);
        if (null != dataList && dataList.size() > 0) {

            // A refreshing load replaces the items, while a load for a later page appends to them.
            if (refreshing) {
                adapter.refreshItems(dataList);
            } else {
                adapter.appendItem(dataList);
            }

            // A short page ends paging: with a page size of 10, a page of 4 items allows only
            // pull-to-refresh, while a full page of 10 also allows loading more.
            if (dataList.size() < pageSize) {
                listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

                // The all-loaded toast is skipped on the first page.
                if (pageIndex != 1) {
                    showToast("数据已全部加载");
                }
            } else {
                listView.setMode(PullToRefreshBase.Mode.BOTH);
            }

        } else {
            // An empty page while items are already shown means the end was reached; with nothing
            // shown, refreshItems(null) clears the list.
            if (adapter.getCount() > 0) {
                listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                showToast("数据已全部加载");
            } else {
                listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                adapter.refreshItems(null);
            }
        }
        // Advanced after every load, including empty ones.
        pageIndex++;

        // Applied again after each load, so the preselected coupon stays marked as the rows
        // change.
        if (isFromPay) {
            ((TicketAdapter) adapter).setSelectPos(promoCodeId);
        }
    }

    @Override
    public AFBaseAdapter<TicketBean> createAdapter() {
        return new TicketAdapter(context);
    }

    @Override
    public List<TicketBean> parseList(JsonListBean response) {
        return (List<TicketBean>) response.getData();
    }

    @Override
    public RequestParams createParams() {
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("userKey", getApp().getUserKey());
        // Both parameters carry the user key.
        params.addQueryStringParameter("cartKey", getApp().getUserKey());
        return params;
    }

    @Override
    public String getUrl() {
        return isFromPay ? ApiUrls.PAY_TICKET_LIST : ApiUrls.TICKET_LIST;
    }

    @Override
    public Type getResultType() {
        return new UserTicketListTypeRef(this).getType();
    }
}
