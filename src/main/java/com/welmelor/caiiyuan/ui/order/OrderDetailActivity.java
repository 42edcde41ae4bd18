/*
 * Shows one order's detail screen and drives its pay, cancel, review and tracking actions.
 * initData takes the OrderBean from the "order" intent extra and requests the full detail.
 * bindOrderDetail writes the header into the views and decides, from the pay-status, order-status
 * and pay-type strings, which buttons show and with what label. That label is then the only state
 * onActionButtonClick uses to pick what a tap does. Successful payments that arrive as
 * PayResultEvents reload the detail.
 */
package com.welmelor.caiiyuan.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.galvolin.core.net.ApiUrls;
import com.galvolin.core.net.RequestClient;
import com.galvolin.core.utils.AndroidUtils;
import com.galvolin.core.utils.LogUtil;
import com.galvolin.core.utils.NumberUtils;
import com.galvolin.core.widget.NoScrollListview;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.welmelor.caiiyuan.WelmeLorApplication;
import com.welmelor.caiiyuan.adapter.OrderDetailAdapter;
import com.welmelor.caiiyuan.bean.OrderBean;
import com.welmelor.caiiyuan.bean.OrderInfoBean;
import com.welmelor.caiiyuan.bean.PayTypeBean;
import com.welmelor.caiiyuan.dialog.PayTypeDialog;
import com.welmelor.caiiyuan.ui.WelmeLorActivity;
import com.welmelor.caiiyuan.ui.pay.PayResultEvent;
import com.welmelor.caiiyuan.ui.pay.wxpay.WxPayLauncher;
import com.welmelor.caiiyuan.ui.pay.wxpay.WxPayRequest;
import com.welmelor.caiiyuan.ui.product.ProductCommentActivity;
import com.welmelor.caiiyuan.ui.shoppingcart.PayTypeSelectActivity;
import com.welmelor.caiiyuan.util.LoginUtils;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;
import com.ypy.eventbus.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetailActivity extends WelmeLorActivity {
    @ViewInject(2131165515) private TextView extraInfoText;
    @ViewInject(2131165516) private TextView subtotalText;
    @ViewInject(2131165517) private TextView shipFeeText;
    @ViewInject(2131165518) private TextView discountText;
    @ViewInject(2131165519) private TextView totalText;
    @ViewInject(2131165521) private TextView orderNoText;
    @ViewInject(2131165522) private TextView createTimeText;
    @ViewInject(2131165513) private NoScrollListview itemListView;
    @ViewInject(2131165506) private View trackView;
    @ViewInject(2131165499) private Button payButton;
    @ViewInject(2131165524) private Button actionButton;
    @ViewInject(2131165523) private View buttonContainer;
    @ViewInject(2131165520) private TextView paidAmountText;
    /**
     * Created in initData. bindOrderDetail pushes the order's items into it, so it must exist
     * before any bind.
     */
    private OrderDetailAdapter itemAdapter;
    @ViewInject(2131165819) private View stepOneView;
    @ViewInject(2131165822) private View stepTwoView;
    @ViewInject(2131165825) private View stepThreeView;
    @ViewInject(2131165828) private View stepFourView;
    @ViewInject(2131165820) private TextView stepOneText;
    @ViewInject(2131165823) private TextView stepTwoText;
    @ViewInject(2131165826) private TextView stepThreeText;
    @ViewInject(2131165829) private TextView stepFourText;
    @ViewInject(2131165821) private TextView labelOneText;
    @ViewInject(2131165824) private TextView labelTwoText;
    @ViewInject(2131165827) private TextView labelThreeText;
    @ViewInject(2131165830) private TextView labelFourText;
    @ViewInject(2131165508) private TextView orderStatusText;
    @ViewInject(2131165504) private TextView shipInfoLabelText;
    @ViewInject(2131165505) private TextView payLabelText;
    @ViewInject(2131165509) private TextView consigneeText;
    @ViewInject(2131165510) private TextView phoneText;
    @ViewInject(2131165511) private TextView addressText;
    @ViewInject(2131165512) private TextView remarkText;
    @ViewInject(2131165514) private TextView payTypeText;
    /**
     * Comes from the "order" extra in initData. bindOrderDetail, loadOrderDetail and every button
     * path read its soHeader.
     */
    OrderBean order;
    /**
     * Starts as an empty PayTypeBean rather than null, so submitPayment can call getPaymentNo()
     * before any choice is made. showPayTypeDialog passes it as the current "payType".
     */
    PayTypeBean selectedPayType;
    /**
     * Copied from the order in initData. When true, a "交易成功" order gets no 去评价 button.
     */
    private boolean isEvaluated;
    /**
     * Set by bindOrderDetail from the header and null until then. goToPayTypeSelect sends it as
     * "payArea", and submitPayment checks it for "崇明".
     */
    private String cityZone;

    public OrderDetailActivity() {
        super();
        this.order = null;
        this.selectedPayType = new PayTypeBean();
    }

    /**
     * Handles clicks from the three registered ids. The pay button goes through onPayClick, the
     * track view opens order tracking, and the action button acts on its current label.
     */
    @OnClick(value = {2131165506, 2131165499, 2131165524}) private void onViewClick(View view) {
        switch(view.getId()) {
            case 2131165499: {
                this.onPayClick();
                break;
            }
            case 2131165506: {
                this.openOrderTrack();
                return;
            }
            case 2131165524: {
                this.onActionButtonClick();
                return;
            }
        }
    }

    /**
     * Without a login it only starts the login flow, which needs context to be a WelmeLorActivity.
     * Otherwise it sends the user key and order id to CANCEL_ORDER_URL and leaves the reply to
     * CancelOrderCallback.
     */
    private void cancelOrder(String orderId) {
        if(!WelmeLorApplication.getInstance2(this.context).isLoggedIn()) {
            LoginUtils.startLogin(((WelmeLorActivity)this.context));
        }
        else {
            RequestParams params = new RequestParams();
            params.addQueryStringParameter("userKey", WelmeLorApplication.getInstance2(this.context).getUserKey());
            params.addQueryStringParameter("id", orderId);
            new RequestClient(this.context, params).get(ApiUrls.CANCEL_ORDER_URL, new CancelOrderCallback(this, this.context, new BaseTypeReference(this).getType(), true));
        }
    }

    /**
     * Removes every backslash from payData, including any inside values, and parses the rest as a
     * JSON object. fastjson then maps its "app_Api" string into a WxPayRequest, which is launched.
     * On a JSONException the error is only logged and nothing is launched.
     */
    final void startWxPay(String payData) {
        try {
            WxPayRequest request = JSON.parseObject(new JSONObject(payData.replace("\\", "")).getString("app_Api"), WxPayRequest.class);
            new WxPayLauncher(this.context, request).launch();
        }
        catch(JSONException e) {
            LogUtil.debug(e.getMessage());
        }
    }

    /**
     * Uses the same backslash stripping as startWxPay, then starts UPPayAssistEx with the "tn"
     * value. The cast requires context to be an Activity. onActivityResult below reads a
     * "pay_result" extra from returned data.
     */
    final void startUnionPay(String payData) {
        try {
            UPPayAssistEx.startPayByJAR((Activity) this.context, PayActivity.class, null, null, new JSONObject(payData.replace("\\", "")).getString("tn"), "00");
        }
        catch(JSONException e) {
            LogUtil.debug(e.getMessage());
        }
    }

    /**
     * Needs order and its soHeader to be set. The id becomes a String by appending "".
     * OrderDetailCallback handles the reply. It is called from initData and again after a
     * successful PayResultEvent.
     */
    final void loadOrderDetail() {
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("userKey", this.getApp().getUserKey());
        params.addQueryStringParameter("id", this.order.getSoHeader().getId() + "");
        new RequestClient(this.context, params).get(ApiUrls.ORDER_DETAIL_URL, new OrderDetailCallback(this, this.context, new OrderDetailTypeReference(this).getType(), true));
    }

    final void bindOrderDetail() {
        // A null order leaves the screen untouched, while a null header skips only the text
        // fields.
        if(this.order != null) {
            OrderInfoBean soHeader = this.order.getSoHeader();
            if(soHeader != null) {
                this.orderStatusText.setText(soHeader.getOrderStatus());
                this.consigneeText.setText(soHeader.getConsignee());
                this.phoneText.setText(soHeader.getPhoneNo());
                // Parts are joined with no separator, so province "A", city "B", zone "C" and
                // detail "D" show as "ABCD".
                StringBuffer address = new StringBuffer();
                address.append(soHeader.getProvince()).append(soHeader.getCity()).append(soHeader.getCityZone()).append(soHeader.getAddressDetail());
                this.addressText.setText(address.toString());
                this.cityZone = soHeader.getCityZone();
                this.remarkText.setText("买家留言:" + soHeader.getRemark());
                this.payTypeText.setText(soHeader.getPayType());
                this.subtotalText.setText("￥" + NumberUtils.format(soHeader.getSubTotal(), 2));
                this.shipFeeText.setText("+￥" + NumberUtils.format(soHeader.getShipFee(), 2));
                // The shown discount is the sum of three header values: ship-fee 5 + coupon 10 +
                // promotion 2.5 gives 17.5 before formatting.
                this.discountText.setText("-￥" + NumberUtils.format(soHeader.getShipFeeDiscount() + soHeader.getCouponDiscount() + soHeader.getPromotionDiscount(), 2));
                this.totalText.setText("￥" + NumberUtils.format(soHeader.getTotalAmount(), 2));
                this.paidAmountText.setText("￥" + NumberUtils.format(soHeader.getPaidAmount(), 2));
                this.orderNoText.setText(soHeader.getOrderNo());
                this.createTimeText.setText(soHeader.getCreatedTime());
            }

            // Pay-button stage. An online ("线上支付") order that is unpaid ("未支付") and in status
            // "已创建" gets both 去支付 and 取消订单. A non-cancelled online order with pay status "部分支付"
            // gets only 继续支付. Any other order hides the pay button. Visibility 0 is View.VISIBLE
            // and 8 is View.GONE.
            if(TextUtils.equals(this.order.getSoHeader().getPayStatus(), "未支付") && TextUtils.equals(this.order.getSoHeader().getOrderStatus(), "已创建") && TextUtils.equals(this.order.getSoHeader().getPayType(), "线上支付")) {
                this.payButton.setText("去支付");
                this.actionButton.setText("取消订单");
                this.payButton.setVisibility(0);
                this.actionButton.setVisibility(0);
            }
            else if(!TextUtils.equals(this.order.getSoHeader().getOrderStatus(), "已取消") && TextUtils.equals(this.order.getSoHeader().getPayStatus(), "部分支付") && TextUtils.equals(this.order.getSoHeader().getPayType(), "线上支付")) {
                this.payButton.setText("继续支付");
                this.payButton.setVisibility(0);
                this.actionButton.setVisibility(8);
            }
            else {
                this.payButton.setVisibility(8);
            }

            // Action-button stage, which can override the first. Status "已取消" or "等待取消" hides both
            // buttons. The five statuses 部分发货, 部分签收, 等待发货, 已打印 and 已发货 show 物流追踪. "交易成功" shows 去评价
            // unless already evaluated, "已创建" shows 取消订单, and anything else hides the button.
            if(TextUtils.equals(this.order.getSoHeader().getOrderStatus(), "已取消") || TextUtils.equals(this.order.getSoHeader().getOrderStatus(), "等待取消")) {
                this.payButton.setVisibility(8);
                this.actionButton.setVisibility(8);
            }
            else if(!TextUtils.equals(this.order.getSoHeader().getOrderStatus(), "部分发货") && !TextUtils.equals(this.order.getSoHeader().getOrderStatus(), "部分签收") && !TextUtils.equals(this.order.getSoHeader().getOrderStatus(), "等待发货") && !TextUtils.equals(this.order.getSoHeader().getOrderStatus(), "已打印") && !TextUtils.equals(this.order.getSoHeader().getOrderStatus(), "已发货")) {
                if(TextUtils.equals(this.order.getSoHeader().getOrderStatus(), "交易成功")) {
                    if(this.isEvaluated == true) {
                        this.actionButton.setVisibility(8);
                    }
                    else {
                        this.actionButton.setText("去评价");
                        this.actionButton.setVisibility(0);
                    }
                }
                else if(TextUtils.equals(this.order.getSoHeader().getOrderStatus(), "已创建")) {
                    this.actionButton.setText("取消订单");
                    this.actionButton.setVisibility(0);
                }
                else {
                    this.actionButton.setVisibility(8);
                }
            }
            else {
                this.actionButton.setVisibility(0);
                this.actionButton.setText("物流追踪");
            }

            // Runs last so a partly paid online order never keeps an action button from the stage
            // above. For example, status "已发货" would have shown 物流追踪, and this step hides it
            // again.
            if(!TextUtils.equals(this.order.getSoHeader().getOrderStatus(), "已取消") && TextUtils.equals(this.order.getSoHeader().getPayStatus(), "部分支付") && TextUtils.equals(this.order.getSoHeader().getPayType(), "线上支付")) {
                this.actionButton.setVisibility(8);
            }

            // Decided only after all stages, since each stage may change either button.
            if(this.payButton.getVisibility() == 8 && this.actionButton.getVisibility() == 8) {
                this.buttonContainer.setVisibility(8);
            }
            else {
                this.buttonContainer.setVisibility(0);
            }

            this.itemAdapter.refreshItems(this.order.getItems());
        }
    }

    /**
     * Passes soHeader's id as "orderId", the same extra the 物流追踪 label sends.
     */
    private void openOrderTrack() {
        Intent intent = new Intent(this.context, OrderTrackActivity.class);
        intent.putExtra("orderId", this.order.getSoHeader().getId());
        this.startActivity(intent);
    }

    /**
     * Makes the same lottery request as OrderActivity, but LotteryDetailCallback handles the
     * reply.
     */
    private void paySuccessCallback() {
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("userKey", WelmeLorApplication.getInstance2(this.context).getUserKey());
        params.addQueryStringParameter("lotteryType", "1");
        new RequestClient(this.context, params).get(ApiUrls.LOTTERY_URL, new LotteryDetailCallback(this, this.context, new LotteryDetailTypeReference(this).getType(), false));
    }

    private void onPayClick() {
        this.goToPayTypeSelect();
    }

    /**
     * Chooses by the label bindOrderDetail set, so any label change there must be matched here. A
     * label not listed does nothing. 去评价 passes the whole order as "orderBean".
     */
    private void onActionButtonClick() {
        if(TextUtils.equals(this.actionButton.getText(), "取消订单")) {
            this.cancelOrder(this.order.getSoHeader().getId() + "");
        }
        else if(TextUtils.equals(this.actionButton.getText(), "去评价")) {
            Intent intent = new Intent(this.context, ProductCommentActivity.class);
            intent.putExtra("orderBean", this.order);
            this.context.startActivity(intent);
        }
        else if(TextUtils.equals(this.actionButton.getText(), "物流追踪")) {
            Intent trackIntent = new Intent(this.context, OrderTrackActivity.class);
            trackIntent.putExtra("orderId", this.order.getSoHeader().getId());
            this.context.startActivity(trackIntent);
        }
    }

    /**
     * A null order only shows a toast by resource id. canUseCode is true for any pay type other
     * than "线上支付", and payArea may still be null. The screen is started without a request code, so
     * its outcome never comes back through onActivityResult.
     */
    private void goToPayTypeSelect() {
        if(this.order == null) {
            this.showToastResId(2131296339);
            return;
        }

        Intent intent = new Intent(this.context, PayTypeSelectActivity.class);
        intent.putExtra("payInfo", this.order.getSoHeader().getOrderNo());
        intent.putExtra("payArea", this.cityZone);
        intent.putExtra("payMoney", this.order.getSoHeader().getTotalAmount());
        intent.putExtra("canUseCode", !TextUtils.equals(this.order.getSoHeader().getPayType(), "线上支付"));
        this.startActivity(intent);
    }

    /**
     * Builds the dialog arguments: releaseCrashHandler()'s result as "payList", the app balance,
     * the order total as "amount" and the current selectedPayType. PayTypeSelectListener is set as
     * its OnPayTypeListener.
     */
    private void showPayTypeDialog() {
        PayTypeDialog dialog = new PayTypeDialog();
        Bundle arguments = new Bundle();
        arguments.putSerializable("payList", this.getApp().releaseCrashHandler());
        arguments.putBoolean("isOnlinePay", true);
        arguments.putInt("isChargePay", 0);
        arguments.putDouble("balance", this.getApp().getBalance());
        arguments.putDouble("amount", this.order.getSoHeader().getTotalAmount());
        arguments.putSerializable("payType", this.selectedPayType);
        dialog.setArguments(arguments);
        dialog.setOnPayTypeListener(new PayTypeSelectListener(this));
        dialog.show(this.getSupportFragmentManager(), "payType");
    }

    /**
     * Stops at the login flow without a login. It also stops when cityZone contains "崇明" and the
     * channel is "0". For example, zone "崇明区" with paymentNo "0" shows the toast and returns,
     * while "1" goes on. Otherwise it sends the user key, client IP, order number and channel to
     * PAY_ORDER_URL for PayOrderCallback.
     */
    final void submitPayment() {
        if(!this.isLoggedIn()) {
            LoginUtils.startLogin(this);
            return;
        }

        // payment channel "0" (cash on delivery) is not offered in Chongming
        if(this.cityZone != null && this.cityZone.contains("崇明") && TextUtils.equals(this.selectedPayType.getPaymentNo(), "0")) {
            this.showToast("崇明地区不支持货到付款");
            return;
        }

        RequestParams params = new RequestParams();
        params.addQueryStringParameter("userKey", this.getApp().getUserKey());
        params.addQueryStringParameter("clientIp", AndroidUtils.getIpAddress2(this.context));
        params.addQueryStringParameter("orderNo", this.order.getSoHeader().getOrderNo());
        params.addQueryStringParameter("paychannel", this.selectedPayType.getPaymentNo());
        RequestClient request = new RequestClient(this.context, params);
        request.setContentType("application/json");
        request.get(ApiUrls.PAY_ORDER_URL, new PayOrderCallback(this, this.context, new PayOrderTypeReference(this).getType(), true, false));
    }

    @Override
    protected int getLayoutResId() {
        return 2130903116;
    }

    /**
     * Requires the "order" extra, because getIsEvaluate is called on it at once. The adapter is
     * attached before loadOrderDetail so a later bindOrderDetail has one to fill.
     */
    @Override
    protected void initData() {
        this.setTitle2("订单详情");
        this.order = (OrderBean)this.getIntent().getSerializableExtra("order");
        this.isEvaluated = this.order.getIsEvaluate();
        this.itemAdapter = new OrderDetailAdapter(this.context);
        this.itemListView.setAdapter(this.itemAdapter);
        this.loadOrderDetail();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(data != null) {
            String payResult = data.getExtras().getString("pay_result");
            if(payResult.equalsIgnoreCase("success")) {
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any non-null posted OrderBean hides the action button. The bean is not compared with
     * this.order, and the button container is left as it was.
     */
    public void onEventMainThread(OrderBean bean) {
        if(bean != null) {
            this.actionButton.setVisibility(8);
        }
    }

    /**
     * On success it sets the result to RESULT_OK (-1) for a caller that started this screen for a
     * result, then reloads the detail. A failed payment changes nothing.
     */
    public void onEventMainThread(PayResultEvent event) {
        if(event.isSuccess()) {
            this.setResult(-1);
            this.loadOrderDetail();
        }
    }
}
