/*
 * Loads coupons from the "promotion.list" API and shows them through a TicketAdapter, leaving only
 * the status filter to subclasses via getStatus. createParams sends that status plus totalAmount
 * and items from the fragment arguments. getResultType and parseList tell the parent list fragment
 * how to decode the response and how to pull the TicketBean list out of it. initView adds the
 * empty-state message and image and widens the row spacing.
 */
package com.welmelor.caiiyuan.ui.v21.ticket;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.galvolin.core.adapter.AFBaseAdapter;
import com.galvolin.core.net.WelmelorListBean;
import com.galvolin.core.utils.DisplayUtils;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.http.RequestParams;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.adapter.TicketAdapter;
import com.welmelor.caiiyuan.bean.TicketBean;
import com.welmelor.caiiyuan.ui.WelmeLorListFragment;

import java.lang.reflect.Type;
import java.util.List;

public abstract class BaseTicketFragment extends WelmeLorListFragment<TicketBean> {
    public static final String STATUS_USED = "0";
    public static final String STATUS_AVAILABLE = "1";
    public static final String STATUS_UNAVAILABLE = "2";

    /**
     * Defaults to true. In this package only UseTicketFragment replaces it, using the "from"
     * argument, and then hands it to TicketAdapter.
     */
    protected boolean fromUser = true;

    @Override
    public void initView(View view) {
        super.initView(view);

        emptyText.setText("无优惠券信息");
        emptyImage.setImageResource(R.drawable.youhuijuan_no_data);

        int dividerHeight = DisplayUtils.dpToPx(context, 12.0F);
        // The cast assumes the parent's listView is a PullToRefreshListView.
        ListView refreshableView = ((PullToRefreshListView) (View) listView).getRefreshableView();
        refreshableView.setDividerHeight(dividerHeight);
    }

    @Override
    protected AFBaseAdapter createAdapter() {
        return new TicketAdapter(context);
    }

    @Override
    protected RequestParams createParams() {
        String status = getStatus();

        RequestParams params = new RequestParams();
        params.addQueryStringParameter("status", status);
        // HistoryUseTicketFragment is created without arguments, so it takes the else branch:
        // totalAmount is "0" and no items parameter is sent.
        Bundle bundle = getArguments();
        if (bundle != null) {
            String totalAmount = bundle.getString("totalAmount");
            // A missing or empty amount is sent as "0", the same fallback TicketV21Activity uses
            // for its count request.
            totalAmount = TextUtils.isEmpty(totalAmount) ? "0" : totalAmount;
            params.addQueryStringParameter("totalAmount", totalAmount);
            params.addQueryStringParameter("items", bundle.getString("items"));
        } else {
            params.addQueryStringParameter("totalAmount", "0");
        }

        return params;
    }

    @Override
    protected String getApiMethod() {
        return "promotion.list";
    }

    @Override
    protected Type getResultType() {
        return new TicketListType(this).getType();
    }

    @Override
    protected List parseList(WelmelorListBean bean) {
        return bean.getValue();
    }

    protected abstract String getStatus();

}
