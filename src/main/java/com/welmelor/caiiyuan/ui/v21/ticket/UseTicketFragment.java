/*
 * Shows the usable-coupons tab with its own layout, which adds a code field for redeeming coupons
 * and a footer with add and confirm buttons. When the arguments carry a non-empty totalAmount the
 * footer shows confirm, which posts the adapter's selected tickets over EventBus; otherwise it
 * shows add. The "from" argument is copied into fromUser and handed to the adapter.
 */
package com.welmelor.caiiyuan.ui.v21.ticket;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.galvolin.core.net.ApiRequest;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.adapter.TicketAdapter;
import com.ypy.eventbus.EventBus;

public class UseTicketFragment extends BaseTicketFragment {

    @ViewInject(R.id.ticket_footer_add)
    private View addButton;
    @ViewInject(R.id.ticket_footer_confirm)
    private View confirmButton;
    @ViewInject(R.id.ticket_edit)
    private EditText codeEdit;

    @Override
    public int getLayoutId() {
        return R.layout.use_ticket_layout;
    }

    /**
     * 当前可用
     */
    @Override
    protected String getStatus() {
        return STATUS_AVAILABLE;
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getArguments();
        // Missing arguments count as no amount. For example, when the screen is opened without a
        // totalAmount extra, the add button shows.
        String totalAmount = bundle != null ? bundle.getString("totalAmount") : null;
        if (TextUtils.isEmpty(totalAmount)) {
            addButton.setVisibility(View.VISIBLE);
            confirmButton.setVisibility(View.GONE);
        } else {
            addButton.setVisibility(View.GONE);
            confirmButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Defaults to true when the key is absent. The cast below relies on createAdapter
            // returning a TicketAdapter.
            fromUser = bundle.getBoolean("from", true);
        }

        TicketAdapter ticketAdapter = (TicketAdapter) adapter;
        ticketAdapter.setFromUser(fromUser);
    }

    /**
     * The ticket_user button redeems the typed code, and the confirm footer sends the selection.
     */
    @OnClick({R.id.ticket_user, R.id.ticket_footer_confirm})
    private void onTicketButtonClick(View view) {
        switch (view.getId()) {
            case R.id.ticket_user:
                exchangeCode();
                break;
            case R.id.ticket_footer_confirm:
                sendSelectedTickets();
                break;
        }
    }

    private void sendSelectedTickets() {
        TicketAdapter ticketAdapter = (TicketAdapter) adapter;
        EventBus.getDefault().post(ticketAdapter.getSelectTicket());
    }

    private void exchangeCode() {

        String exchange = codeEdit.getText().toString().trim();
        // All spaces are removed, not only those at the ends, so " AB 12 " becomes "AB12". An
        // entry made only of spaces ends up empty and only shows the toast.
        exchange = exchange.replace(" ", "");
        if (TextUtils.isEmpty(exchange)) {
            showToastIfNotEmpty("请输入优惠券兑换码");
            return;
        }

        RequestParams params = new RequestParams();
        params.addQueryStringParameter("code", exchange);

        new ApiRequest(context, params, "promotion.exchange",
                new ExchangeTicketCallback(this, context, new ExchangeTicketType(this).getType(), true)).request();
    }
}
