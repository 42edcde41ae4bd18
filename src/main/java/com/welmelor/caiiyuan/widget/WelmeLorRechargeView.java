/*
 * Shows the user's remaining balance to two decimals. At construction the value comes from the
 * application object. While attached to a window the view is registered on the default EventBus.
 * Each Double posted there calls getBanlance, which GETs the balance endpoint with the user's key.
 * The response goes to a RechargeBalanceCallback that holds this view. Registering on attach and
 * unregistering on detach keeps the bus from delivering to a detached view.
 */
package com.welmelor.caiiyuan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galvolin.core.net.ApiUrls;
import com.galvolin.core.net.RequestClient;
import com.galvolin.core.utils.NumberUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.WelmeLorApplication;
import com.ypy.eventbus.EventBus;

public class WelmeLorRechargeView extends FrameLayout {
    Context context;

    @ViewInject(R.id.remain_balance)
    TextView balanceText;

    public WelmeLorRechargeView(Context context) {
        super(context);
        init();
    }

    public WelmeLorRechargeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WelmeLorRechargeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        context = getContext();

        View view = LayoutInflater.from(context).inflate(
                R.layout.recharge_view_layout, null);
        // Fills balanceText from the inflated view, so it must run before the setText below uses
        // it.
        ViewUtils.inject(this, view);
        this.addView(view);

        balanceText.setText(NumberUtils.formatDecimal(
                WelmeLorApplication.getInstance2(context).getBalance(), 2));
    }

    private void getBanlance() {
        RequestParams params = new RequestParams();
        // The balance request is keyed by the user's key from the application object, read fresh
        // on every call.
        params.addQueryStringParameter("userKey",
                WelmeLorApplication.getInstance2(context).getUserKey());
        RequestClient client = new RequestClient(context, params);
        // The callback gets this view and the Type from DoubleJsonTypeReference.
        RechargeBalanceCallback callback = new RechargeBalanceCallback(this,
                context, new DoubleJsonTypeReference(this).getType(), false);

        client.get(ApiUrls.BALANCE, callback);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    // A posted Double is -1 (refresh) or a recharged amount, never the balance, so every value
    // reloads the balance from the server
    public void onEventMainThread(Double balance) {
        getBanlance();
    }
}
