/*
 * Builds the checkout view, submits the order and reacts to how the payment ends. For cart orders,
 * loadAddressAndCart fills in the address and goods, each address shown starts a delivery-date
 * request, and showDeliveryTimes builds the date columns. Address and coupon picks arrive as
 * EventBus events, and totalAmount and couponAmount are shared by showAmount, the pay-type dialog
 * and the coupon handler. submitOrder checks the input and posts the order; the WeChat and
 * UnionPay starters parse the server text, and payment results come back as PayResultEvent, which
 * leads either to the lottery query or to the order list.
 */
package com.welmelor.caiiyuan.ui.order;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.galvolin.core.net.ApiUrls;
import com.galvolin.core.net.RequestClient;
import com.galvolin.core.utils.AndroidUtils;
import com.galvolin.core.utils.DateUtils;
import com.galvolin.core.utils.LogUtil;
import com.galvolin.core.utils.MoneyUtils;
import com.galvolin.core.widget.NoScrollListview;
import com.galvolin.core.widget.SettingItemView;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.adapter.OrderMakeGoodsAdapter;
import com.welmelor.caiiyuan.bean.CartDto;
import com.welmelor.caiiyuan.bean.CartItem;
import com.welmelor.caiiyuan.bean.DefaultAddressBean;
import com.welmelor.caiiyuan.bean.PayTypeBean;
import com.welmelor.caiiyuan.bean.RechargePromoBean;
import com.welmelor.caiiyuan.bean.RechargeTypeBean;
import com.welmelor.caiiyuan.bean.ShoppingCarBean;
import com.welmelor.caiiyuan.bean.TicketBean;
import com.welmelor.caiiyuan.bean.TimeBean;
import com.welmelor.caiiyuan.bean.UserCenterBean;
import com.welmelor.caiiyuan.cart.CartApi;
import com.welmelor.caiiyuan.cart.PayTypeRequester;
import com.welmelor.caiiyuan.cart.TimeRequester;
import com.welmelor.caiiyuan.dialog.PayTypeDialog;
import com.welmelor.caiiyuan.ui.WelmeLorActivity;
import com.welmelor.caiiyuan.ui.pay.PayResultEvent;
import com.welmelor.caiiyuan.ui.pay.wxpay.WxPayLauncher;
import com.welmelor.caiiyuan.ui.pay.wxpay.WxPayRequest;
import com.welmelor.caiiyuan.ui.user.AddressEditActivity;
import com.welmelor.caiiyuan.ui.user.AddressSelectActivity;
import com.welmelor.caiiyuan.ui.user.UserTicketActivity;
import com.welmelor.caiiyuan.util.NavigationUtils;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;
import com.ypy.eventbus.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单支付页: 收货地址, 配送日期, 商品, 优惠券和支付方式 (余额及在线支付), 提交订单后直接支付.
 * orderType 1 (默认) 结算购物车中选中的商品; orderType 2 是充值送礼, 提交充值类型 choiceType 和赠品
 * choiceProduct, 不需要地址和配送日期. 支付成功后查询抽奖, 支付失败则打开订单列表.
 */
public class OrderPayActivity extends WelmeLorActivity {

    /** 订单类型: 1 普通订单, 2 充值送礼 */
    private int orderType = 1;
    /** 充值类型 (orderType 2) */
    private RechargeTypeBean choiceType;
    /** 充值赠品 (orderType 2) */
    private List<RechargePromoBean> choiceProducts;

    /** 收货地址ID, -1 表示未选择 */
    private long addressId = -1;
    /** 优惠券ID, -1 表示未选择 */
    private long ticketId = -1;

    /** 配送时间, 点击日期后设置 */
    String deliveryTime = "";
    /** 1 表示使用余额支付 */
    int chargePayMode = 0;
    /** 支付方式, 未选择时为空的 PayTypeBean */
    PayTypeBean payType = new PayTypeBean();
    /** 订单金额 */
    double totalAmount;
    /** 优惠券金额 */
    double couponAmount;

    /** 配送日期的星期, 日期和勾选图标, 下标一一对应 */
    List<TextView> weekViews = new ArrayList<>();
    List<TextView> dateViews = new ArrayList<>();
    List<ImageView> checkIcons = new ArrayList<>();

    @ViewInject(R.id.order_pay_add_address)
    private View emptyAddressView;
    @ViewInject(R.id.order_pay_address)
    private View addressView;
    @ViewInject(R.id.order_pay_consignee)
    private TextView consigneeText;
    @ViewInject(R.id.order_pay_phone)
    private TextView phoneText;
    @ViewInject(R.id.order_pay_address_detail)
    private TextView addressText;
    @ViewInject(R.id.order_pay_time_layout)
    private View timeLayout;
    @ViewInject(R.id.order_pay_time_container)
    private LinearLayout timeContainer;
    @ViewInject(R.id.order_pay_time_tip)
    TextView tipView;
    @ViewInject(R.id.order_pay_goods_list)
    private NoScrollListview goodsList;
    @ViewInject(R.id.order_pay_ticket)
    private SettingItemView ticketItem;
    @ViewInject(R.id.order_pay_payment)
    SettingItemView paymentItem;
    @ViewInject(R.id.order_pay_amount)
    private TextView amountText;

    /**
     * Created in init before either branch runs, because the cart response ends in showCart, which
     * calls refreshItems on it.
     */
    private OrderMakeGoodsAdapter goodsAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_pay;
    }

    /**
     * For orderType 2 the intent must carry choiceType, since its amount is read at once, while
     * addressId stays -1 and deliveryTime stays empty, which submitOrder accepts only for
     * recharges. Any orderType other than 2 takes the cart path, just as 1 does.
     */
    @Override
    protected void init() {
        setTitle2("确认订单");
        // Paired with the unregister in onDestroy, so address, coupon and payment events reach
        // this screen only while it exists.
        EventBus.getDefault().register(this);
        goodsAdapter = new OrderMakeGoodsAdapter(context);
        goodsList.setAdapter(goodsAdapter);
        orderType = getIntent().getIntExtra("orderType", 1);
        if (orderType == 2) {
            choiceType = (RechargeTypeBean) getIntent().getSerializableExtra("choiceType");
            choiceProducts = (List<RechargePromoBean>) getIntent().getSerializableExtra("choiceProduct");
            // 充值送礼不需要收货地址, 配送日期和优惠券
            emptyAddressView.setVisibility(View.GONE);
            addressView.setVisibility(View.GONE);
            timeLayout.setVisibility(View.GONE);
            goodsList.setVisibility(View.GONE);
            ticketItem.setVisibility(View.GONE);
            // couponAmount is still 0 and the coupon row is hidden, so the amount shown is the
            // recharge amount itself.
            totalAmount = choiceType.getAmount();
            showAmount();
        } else {
            loadAddressAndCart();
        }
        // 查询支付方式: 充值只能在线支付
        PayTypeRequester.loadPayTypes(context, orderType == 2, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The address and coupon screens get the current id (-1 when none) and isFromPay. This screen
     * takes a new address or coupon only from the DefaultAddressBean and TicketBean event handlers
     * below, since onActivityResult reads nothing but a pay_result extra.
     */
    @OnClick({R.id.order_pay_add_address, R.id.order_pay_address, R.id.order_pay_ticket,
            R.id.order_pay_payment, R.id.order_pay_submit})
    private void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.order_pay_add_address:
                startActivity(new Intent(context, AddressEditActivity.class));
                break;
            case R.id.order_pay_address:
                Intent addressIntent = new Intent(context, AddressSelectActivity.class);
                addressIntent.putExtra("isFromPay", true);
                addressIntent.putExtra("addressId", addressId);
                startActivity(addressIntent);
                break;
            case R.id.order_pay_ticket:
                Intent ticketIntent = new Intent(context, UserTicketActivity.class);
                ticketIntent.putExtra("isFromPay", true);
                ticketIntent.putExtra("promoCodeId", ticketId);
                startActivity(ticketIntent);
                break;
            case R.id.order_pay_payment:
                showPayTypeDialog();
                break;
            case R.id.order_pay_submit:
                submitOrder();
                break;
        }
    }

    /**
     * 默认地址 (或选择的地址) 和购物车
     */
    private void loadAddressAndCart() {
        // When addressId is -1 (nothing chosen) the parameter is left out; otherwise the id is
        // sent as text. The response type comes from ShoppingCarTypeReference, built the same way
        // as OrderTrackListType, and handling is left to ShoppingCarCallback.
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("userKey", getApp().getUserKey());
        if (addressId != -1) {
            params.addQueryStringParameter("addressId", "" + addressId);
        }
        new RequestClient(context, params).get(ApiUrls.DEFAULT_ADDRESS_URL,
                new ShoppingCarCallback(this, context, new ShoppingCarTypeReference(this).getType(), true));
    }

    /**
     * The data may be null after an error: the address then shows as missing and the goods as
     * empty.
     */
    void refreshAddressAndCart(ShoppingCarBean carBean) {
        if (carBean == null) {
            showAddress(null);
            showCart(null);
        } else {
            showAddress(carBean.getDefaultAddress());
            showCart(carBean.getCartDto());
        }
    }

    /**
     * Shows the address and loads its delivery dates. A null address keeps an id chosen earlier.
     */
    private void showAddress(DefaultAddressBean address) {
        if (address == null) {
            emptyAddressView.setVisibility(View.VISIBLE);
            addressView.setVisibility(View.GONE);
        } else {
            // The id is stored before the date request below, which sends it as text, so every
            // address shown, from the first load or from an event, reloads the delivery dates for
            // that address.
            addressId = address.getId();
            emptyAddressView.setVisibility(View.GONE);
            addressView.setVisibility(View.VISIBLE);
            consigneeText.setText(address.getConsignee());
            phoneText.setText(address.getMobileNo());
            // The four parts are joined with no separator, in the order province, city, zone,
            // detail.
            addressText.setText(address.getProvince() + address.getCity()
                    + address.getCityZone() + address.getAddressDetail());
            // 根据地址查询配送日期
            TimeRequester.loadTimes(context, String.valueOf(addressId), new TimeListListener(this));
        }
    }

    /**
     * 购物车中选中 (selected 为 1) 的商品和订单金额
     */
    private void showCart(CartDto cart) {
        // Only items whose selected is 1 are listed, but the amount is the cart's own total, not a
        // sum of the listed items. A null cart or item list gives an empty list, and a null cart
        // also gives a total of 0.
        List<CartItem> items = new ArrayList<>();
        totalAmount = 0;
        if (cart != null) {
            if (cart.getCartItems() != null) {
                for (CartItem item : cart.getCartItems()) {
                    if (item.getSelected() == 1) {
                        items.add(item);
                    }
                }
            }
            // A negative server total is clamped, so -5 becomes 0; the coupon is subtracted later,
            // in showAmount.
            totalAmount = cart.getTotalAmount() < 0 ? 0 : cart.getTotalAmount();
        }
        goodsAdapter.refreshItems(items);
        showAmount();
    }

    /**
     * 实付款 = 订单金额 - 优惠券金额, 不小于0
     */
    private void showAmount() {
        // Worked example: totalAmount 50 and couponAmount 20 give 30; with couponAmount 60 the
        // difference of -10 is clamped to 0. The result is formatted to 2 decimals behind a ￥
        // sign.
        double payAmount = totalAmount - couponAmount < 0 ? 0 : totalAmount - couponAmount;
        amountText.setText("￥" + MoneyUtils.formatAmount(payAmount, 2));
    }

    /**
     * One column per date: weekday, date and a check icon, which TimeSlotClickListener handles.
     * Weekends are shown in orange. The choice starts empty, and a null list shows no dates.
     */
    void showDeliveryTimes(List<TimeBean> times) {
        // The views and the three lists are emptied together, and filled below in the same order,
        // so index i in each list keeps naming column i. deliveryTime is cleared and the tip
        // reset, so a date chosen for an earlier address must be picked again before submitOrder
        // goes on.
        timeContainer.removeAllViews();
        weekViews.clear();
        dateViews.clear();
        checkIcons.clear();
        deliveryTime = "";
        tipView.setText("请选择配送日期");
        if (times == null) {
            return;
        }
        for (TimeBean time : times) {
            LinearLayout column = new LinearLayout(context);
            column.setOrientation(LinearLayout.VERTICAL);
            column.setGravity(Gravity.CENTER_HORIZONTAL);
            // Width 0 with weight 1 splits the row evenly: 5 dates each take a fifth of the
            // container's width.
            column.setLayoutParams(new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            // The weekend test compares the week text exactly, so any other text, a null week
            // included, gets the dark color.
            int color = TextUtils.equals(time.getWeek(), "周六")
                    || TextUtils.equals(time.getWeek(), "周日") ? Color.parseColor("#ff7012")
                    : Color.parseColor("#222222");
            TextView weekView = new TextView(context);
            weekView.setText(time.getWeek());
            weekView.setTextColor(color);
            TextView dateView = new TextView(context);
            dateView.setText(DateUtils.formatShowDate(time.getShowDate()));
            dateView.setTextColor(color);
            ImageView checkIcon = new ImageView(context);
            checkIcon.setImageResource(R.drawable.orderpaydelivery_timecheck_def);
            checkIcon.setPadding(0, AndroidUtils.dipToPx(context, 6), 0, 0);
            checkIcon.setOnClickListener(new TimeSlotClickListener(this, time));
            column.addView(weekView);
            column.addView(dateView);
            column.addView(checkIcon);
            timeContainer.addView(column);
            weekViews.add(weekView);
            dateViews.add(dateView);
            checkIcons.add(checkIcon);
        }
    }

    /**
     * The dialog answers through PayTypeChangeListener. Recharges are paid online only, so the
     * balance row is hidden for them.
     */
    private void showPayTypeDialog() {
        // payList comes from getApp().releaseCrashHandler() for recharges and from
        // getApp().initUtils() otherwise. The current chargePayMode and payType are passed in,
        // along with the balance and totalAmount minus couponAmount.
        PayTypeDialog dialog = new PayTypeDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("payList", orderType == 2 ? getApp().releaseCrashHandler()
                : getApp().initUtils());
        bundle.putBoolean("isOnlinePay", orderType == 2);
        bundle.putInt("isChargePay", chargePayMode);
        bundle.putDouble("balance", getApp().getBalance());
        bundle.putDouble("amount", totalAmount - couponAmount);
        bundle.putSerializable("payType", payType);
        dialog.setArguments(bundle);
        dialog.setOnPayTypeListener(new PayTypeChangeListener(this));
        dialog.show(getSupportFragmentManager(), "payType");
    }

    /**
     * Checks run in order: login, address and delivery date (not for recharges), then a payment
     * method unless the balance pays. OrderPayCallback starts the payment.
     */
    private void submitOrder() {
        // Only the first failing check acts: a logged-in user with an address but no date gets
        // just the date toast. With chargePayMode 1 the payment check is skipped, so paychannel
        // and paymentCode go out as whatever the chosen or default PayTypeBean holds.
        if (!isLoggedIn()) {
            NavigationUtils.startLogin(this);
        } else if (orderType != 2 && addressId == -1) {
            showToast("请选择配送地址");
        } else if (orderType != 2 && TextUtils.isEmpty(deliveryTime)) {
            showToast("请选择配送时间");
        } else if (chargePayMode != 1 && TextUtils.isEmpty(payType.getPaymentNo())) {
            showToast("请选择支付方式");
        } else {
            RequestParams params = new RequestParams();
            params.addQueryStringParameter("_customerId", getApp().getCustomerId());
            params.addQueryStringParameter("userKey", getApp().getUserKey());
            // cartKey carries the same value as userKey.
            params.addQueryStringParameter("cartKey", getApp().getUserKey());
            params.addQueryStringParameter("orderClass", "" + orderType);
            // Unset ids (-1) go out as empty strings, and so does the address of every recharge.
            // cookServiceCheck, cookServiceTime and remark are always sent empty from this screen.
            params.addQueryStringParameter("addressId", addressId == -1 ? "" : "" + addressId);
            params.addQueryStringParameter("cookServiceCheck", "");
            params.addQueryStringParameter("cookServiceTime", "");
            params.addQueryStringParameter("deliveryTime", deliveryTime);
            params.addQueryStringParameter("clientIp", AndroidUtils.getIpAddress2(context));
            params.addQueryStringParameter("isChargePay", "" + chargePayMode);
            params.addQueryStringParameter("paychannel", payType.getPaymentNo());
            params.addQueryStringParameter("paymentCode", payType.getPaymentType());
            params.addQueryStringParameter("promoCodeId", ticketId == -1 ? "" : "" + ticketId);
            params.addQueryStringParameter("remark", "");
            if (orderType == 2) {
                // 赠品ID以逗号分隔
                StringBuilder promoIds = new StringBuilder();
                // With ids 3, 7 and 9 the loop builds "3,7,9": a comma goes before every id but
                // the first. An empty list sends an empty string.
                for (RechargePromoBean promo : choiceProducts) {
                    if (promoIds.length() > 0) {
                        promoIds.append(",");
                    }
                    promoIds.append(promo.getId());
                }
                params.addQueryStringParameter("reChargeConfigId", choiceType.getId());
                params.addQueryStringParameter("reChargePomoIds", promoIds.toString());
            }
            RequestClient client = new RequestClient(context, params);
            client.setContentType("application/json");
            client.post(ApiUrls.ORDER_SUBMIT, new OrderPayCallback(this, context,
                    new OrderPayTypeReference(this).getType(), true, false));
        }
    }

    /**
     * 微信支付
     */
    final void startWeChatPay(String result) {
        // The text holds an app_Api field whose value is itself JSON, which fastjson decodes into
        // WxPayRequest. A missing field or unparsable text raises JSONException, and that is only
        // logged: nothing is launched and no PayResultEvent is posted.
        try {
            // The server text carries escaped quotes; every backslash is removed before parsing.
            result = result.replace("\\", "");
            JSONObject json = new JSONObject(result);
            WxPayRequest request = JSON.parseObject(json.getString("app_Api"), WxPayRequest.class);
            new WxPayLauncher(context, request).launch();
        } catch (JSONException e) {
            LogUtil.debug(e.getMessage());
        }
    }

    /**
     * 银联支付: the result comes back in onActivityResult.
     */
    final void startUnionPay(String result) {
        // Only the tn field is read, and it is handed to the UnionPay plug-in together with
        // PayActivity. A parse failure is only logged, so no plug-in opens and no answer reaches
        // onActivityResult.
        try {
            result = result.replace("\\", "");
            JSONObject json = new JSONObject(result);
            UPPayAssistEx.startPayByJAR(this, PayActivity.class, null, null, json.getString("tn"), "00");
        } catch (JSONException e) {
            LogUtil.debug(e.getMessage());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode and resultCode are not checked, so any returned Intent is read for
        // pay_result. A value other than the three below posts nothing; the three post under
        // payment type 18.
        if (data == null) {
            return;
        }
        // 银联支付控件返回 success、fail、cancel; fail and cancel both count as unpaid
        String payResult = data.getExtras().getString("pay_result");
        if (payResult.equalsIgnoreCase("success")) {
            EventBus.getDefault().post(new PayResultEvent("18", true));
        } else if (payResult.equalsIgnoreCase("fail")) {
            EventBus.getDefault().post(new PayResultEvent("18", false));
        } else if (payResult.equalsIgnoreCase("cancel")) {
            EventBus.getDefault().post(new PayResultEvent("18", false));
        }
    }

    /**
     * The order is made whatever the payment answers: the cart is fetched again. A paid order
     * goes on to the lottery; an unpaid one stays in the order list, which opens instead.
     */
    public void onEventMainThread(PayResultEvent event) {
        // Runs on the main thread for every PayResultEvent, whichever payment posted it. Recharges
        // skip the cart fetch because they never used the cart. On success an empty UserCenterBean
        // goes on the bus, and the lottery request is handed to OrderPayLotteryCallback.
        if (orderType != 2) {
            CartApi.fetchCart(context, null);
        }
        if (event.isSuccess()) {
            showToast("支付成功");
            EventBus.getDefault().post(new UserCenterBean());
            RequestParams params = new RequestParams();
            params.addQueryStringParameter("userKey", getApp().getUserKey());
            params.addQueryStringParameter("lotteryType", "1");
            new RequestClient(context, params).get(ApiUrls.LOTTERY_URL,
                    new OrderPayLotteryCallback(this, context,
                            new OrderPayLotteryTypeReference(this).getType(), false));
        } else {
            showToast("支付失败");
            // finish takes the checkout off the back stack, so going back from the order list does
            // not reopen an order that has already been made.
            startActivity(new Intent(context, OrderActivity.class));
            finish();
        }
    }

    /**
     * 选择的地址
     */
    public void onEventMainThread(DefaultAddressBean bean) {
        // Takes the same path as the first load: the address is shown and its dates are reloaded,
        // while the cart and the amount stay as they are.
        showAddress(bean);
    }

    /**
     * Receiving the coupon already chosen deselects it; any other coupon replaces it.
     */
    public void onEventMainThread(TicketBean bean) {
        // Worked example: with totalAmount 80, picking coupon 12 worth 20 shows 60, and receiving
        // coupon 12 again clears it and shows 80. Picking coupon 15 instead replaces both the id
        // and the amount.
        if (ticketId == bean.getId()) {
            ticketId = -1;
            couponAmount = 0;
            ticketItem.setItemPrompt("");
        } else {
            ticketId = bean.getId();
            couponAmount = bean.getAmount2();
            ticketItem.setItemPrompt(bean.getDisplayName());
        }
        showAmount();
    }
}
