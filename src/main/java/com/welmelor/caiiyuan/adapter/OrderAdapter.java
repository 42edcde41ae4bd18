/*
 * Shows the user's orders and drives payment and cancellation for them. The constructor starts two
 * requests, loadPayType and getBalance, before any row is bound. showPayTypeDialog and orderPay
 * read payList, payTypeBean and balance, which begin as null, a fresh PayTypeBean and 0.00.
 * setItemView picks which of leftButton and actionButton to show from the order's pay status,
 * order status and pay type strings, and lays out either one product or up to four thumbnails. The
 * package-private methods can be called by the listeners built here with this adapter.
 */
package com.welmelor.caiiyuan.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.galvolin.core.adapter.AFBaseAdapter;
import com.galvolin.core.adapter.ViewHolder;
import com.galvolin.core.net.ApiUrls;
import com.galvolin.core.net.RequestClient;
import com.galvolin.core.ui.BaseActivity;
import com.galvolin.core.utils.AndroidUtils;
import com.galvolin.core.utils.ImageLoaderUtils;
import com.galvolin.core.utils.LogUtil;
import com.lidroid.xutils.http.RequestParams;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.WelmeLorApplication;
import com.welmelor.caiiyuan.bean.OrderBean;
import com.welmelor.caiiyuan.bean.PayTypeBean;
import com.welmelor.caiiyuan.bean.ProductBean;
import com.welmelor.caiiyuan.dialog.PayTypeDialog;
import com.welmelor.caiiyuan.ui.WelmeLorActivity;
import com.welmelor.caiiyuan.ui.pay.wxpay.WxPayLauncher;
import com.welmelor.caiiyuan.ui.pay.wxpay.WxPayRequest;
import com.welmelor.caiiyuan.util.NavigationUtils;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderAdapter extends AFBaseAdapter<OrderBean> {

    /**
     * orderPay sends this bean's payment number as paychannel, and showPayTypeDialog passes the
     * bean under payType as the current choice.
     */
    PayTypeBean payTypeBean = new PayTypeBean();
    /**
     * Stays null until something sets it, so the dialog can receive a null payList if it opens
     * before then.
     */
    ArrayList<PayTypeBean> payList = null;
    /**
     * Passed to the pay-type dialog as the balance. It stays 0.00 until something sets it.
     */
    double balance = 0.00d;

    public OrderAdapter(Context context) {
        // Both requests fire from the constructor, so every new adapter makes its own pay-type and
        // balance calls.
        super(context);
        loadPayType();
        getBalance();
    }

    @Override
    protected int getAdapterLayout() {
        return R.layout.item_order;
    }

    @Override
    protected ViewHolder getHolder(View itemView) {
        return new OrderViewHolder(this, itemView);
    }

    @Override
    protected void setItemView(int position, OrderBean item, ViewHolder holder) {
        OrderViewHolder h = (OrderViewHolder) holder;

        h.orderNoText.setText(item.getSoHeader().getOrderDate());
        h.orderDateText.setText(item.getSoHeader().getOrderStatus());
        // The count is the number of entries in getSoItemDtoList, not their summed quantities.
        // Three entries give 共3件商品.
        h.totalText.setText("共" + item.getSoItemDtoList().size() + "件商品");
        // The total amount is appended as the raw double, without the two-decimal formatting used
        // in other adapters.
        h.freightText.setText("￥" + item.getSoHeader().getTotalAmount());

        // 未支付的线上订单：去支付、取消订单
        if (TextUtils.equals(item.getSoHeader().getPayStatus(), "未支付")
                && TextUtils.equals(item.getSoHeader().getOrderStatus(), "已创建")
                && TextUtils.equals(item.getSoHeader().getPayType(), "线上支付")) {
            // The status chain below sets actionButton's text again. For 已创建 it also yields 取消订单,
            // so both passes agree here.
            h.leftButton.setText("去支付");
            h.actionButton.setText("取消订单");
            h.leftButton.setVisibility(View.VISIBLE);
            h.actionButton.setVisibility(View.VISIBLE);
        // 部分支付的线上订单：继续支付
        } else if (!TextUtils.equals(item.getSoHeader().getOrderStatus(), "已取消") && TextUtils.equals(item.getSoHeader().getPayStatus(), "部分支付") && TextUtils.equals(item.getSoHeader().getPayType(), "线上支付")) {
            // The same condition is tested again after the status chain, which hides actionButton
            // even if the chain showed it.
            h.leftButton.setText("继续支付");
            h.leftButton.setVisibility(View.VISIBLE);
            h.actionButton.setVisibility(View.GONE);
        } else {
            // Every other case hides leftButton and leaves actionButton to the status chain.
            h.leftButton.setVisibility(View.GONE);
        }

        // The second pass sets actionButton from the order status alone. 已取消 and 等待取消 hide both
        // buttons and override the first pass.
        if (TextUtils.equals(item.getSoHeader().getOrderStatus(), "已取消") || TextUtils.equals(item.getSoHeader().getOrderStatus(), "等待取消")) {
            h.leftButton.setVisibility(View.GONE);
            h.actionButton.setVisibility(View.GONE);
            // 物流追踪
        } else if (TextUtils.equals(item.getSoHeader().getOrderStatus(), "部分发货") || TextUtils.equals(item.getSoHeader().getOrderStatus(), "部分签收") || TextUtils.equals(item.getSoHeader().getOrderStatus(), "等待发货")
                || TextUtils.equals(item.getSoHeader().getOrderStatus(), "已打印") || TextUtils.equals(item.getSoHeader().getOrderStatus(), "已发货")) {
            // Each of these five shipping-stage statuses gets the 物流追踪 action.
            h.actionButton.setVisibility(View.VISIBLE);
            h.actionButton.setText("物流追踪");
            // 已经完成（交易成功）
        } else if (TextUtils.equals(item.getSoHeader().getOrderStatus(), "交易成功")) {
	        // A completed order offers 去评价 only when getIsEvaluate is false.
	        if (item.getIsEvaluate()) {
				h.actionButton.setVisibility(View.GONE);
			} else {
		        h.actionButton.setText("去评价");
		        h.actionButton.setVisibility(View.VISIBLE);
	        }
        } else if (TextUtils.equals(item.getSoHeader().getOrderStatus(), "已创建")) {
            // Created orders of any pay type get 取消订单, including orders that missed the first
            // branch, such as an offline pay type.
            h.actionButton.setText("取消订单");
            h.actionButton.setVisibility(View.VISIBLE);
        } else {
            // Any status not listed above hides actionButton.
            h.actionButton.setVisibility(View.GONE);
        }

        // Repeats the partial-payment test so that only 继续支付 remains. For example, a 部分支付 online
        // order in 已发货 first gets 物流追踪, and this check hides it again.
        if (!TextUtils.equals(item.getSoHeader().getOrderStatus(), "已取消") && TextUtils.equals(item.getSoHeader().getPayStatus(), "部分支付") && TextUtils.equals(item.getSoHeader().getPayType(), "线上支付")) {
            h.actionButton.setVisibility(View.GONE);
        }

        List<ProductBean> list = item.getSoItemDtoList();
        // One product shows its image and name in the header row with the divider. Two or more
        // products show as thumbnails in productContainer. A null or empty list hides both the
        // divider and the container.
        if (list != null && list.size() > 0) {
            if (list.size() == 1) {
                ImageLoaderUtils.displayImage(mContext, list.get(0).getMainImg(), h.shopIconView, R.drawable.default_load_failed2);
                h.shopNameText.setText(list.get(0).getProductName());

                h.dividerView.setVisibility(View.VISIBLE);
                h.productContainer.setVisibility(View.GONE);
            } else {
                addProducts(h.productContainer, list);

                h.dividerView.setVisibility(View.GONE);
                h.productContainer.setVisibility(View.VISIBLE);
            }
        } else {
            h.dividerView.setVisibility(View.GONE);
            h.productContainer.setVisibility(View.GONE);
        }
    }

    private void addProducts(LinearLayout container, List<ProductBean> productBeans) {
        // Clears the old thumbnails first, because a recycled row still holds the views added on
        // its previous bind.
        container.removeAllViews();
        // Limits thumbnails to four. Six products add 4 images and then a "..." label, while
        // exactly 4 products add 4 images and no label.
        int count = (productBeans.size() > 4) ? 4 : productBeans.size();
        for (int i = 0; i < count; i++) {
            ImageView v = new ImageView(mContext);
            // Each thumbnail is a 54dp square converted to pixels, with 3dp of right padding as
            // spacing.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(AndroidUtils.dipToPx(mContext, 54.0F), AndroidUtils.dipToPx(mContext, 54.0F));
            v.setPadding(0, 0, AndroidUtils.dipToPx(mContext, 3.0F), 0);

            v.setLayoutParams(layoutParams);
            ImageLoaderUtils.displayImage(mContext, productBeans.get(i).getMainImg(), v, R.drawable.default_load_failed2);
            container.addView(v);
        }
        if (productBeans.size() > 4) {
            TextView textView = new TextView(mContext);
            textView.setText("...");
            container.addView(textView);
        }
    }

    @Override
    protected void setItemViewClickListener(final int position, ViewHolder holder) {
        final OrderViewHolder h = (OrderViewHolder) holder;
        h.footerView.setOnClickListener(new OrderItemClickListener(this, position));
        h.leftButton.setOnClickListener(new OrderPayTypeClickListener(this, position));
        h.actionButton.setOnClickListener(new OrderActionClickListener(this, h, position));
    }

    /**
     * Users who are not logged in go to login instead, which needs mContext to be a WelmeLorActivity.
     * Otherwise it sends a GET with userKey and the order id.
     */
    final void cancelOrder(String salesOrderId) {

        if (!WelmeLorApplication.getInstance2(mContext).isLoggedIn()) {
            NavigationUtils.startLogin((WelmeLorActivity) mContext);
        } else {
            RequestParams params = new RequestParams();
            params.addQueryStringParameter("userKey", WelmeLorApplication.getInstance2(mContext).getUserKey());
            params.addQueryStringParameter("id", salesOrderId);
            RequestClient client = new RequestClient(mContext, params);
            // The response is typed through BaseBeanTypeReference, and true is passed where
            // getBalance and loadPayType pass false.
            client.get(ApiUrls.CANCEL_ORDER, new CancelOrderCallback(this, mContext, new BaseBeanTypeReference(this).getType(), true));
        }
    }

    /**
     * Requests the balance with the current userKey. Unlike cancelOrder, it does not check the
     * login state first.
     */
    private void getBalance() {
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("userKey", WelmeLorApplication.getInstance2(mContext).getUserKey());
        RequestClient client = new RequestClient(mContext, params);
        client.get(ApiUrls.BALANCE, new BalanceRequestCallback(this, mContext, new BalanceTypeReference(this).getType(), false));
    }

    /**
     * Asks for online payment channels only, through paymentType ONLINE_PAY, and sends no user
     * key.
     */
    private void loadPayType() {
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("paymentType", "ONLINE_PAY");
        RequestClient client = new RequestClient(mContext, params);
        client.get(ApiUrls.PAY_TYPE, new PayTypeListCallback(this, mContext, new PayTypeListTypeReference(this).getType(), false, false));
    }

    /**
     * Pays the order at position through the channel held in payTypeBean. It sends the userKey,
     * the device IP from getIpAddress2, the order number and paychannel. The position must still
     * be valid in the adapter when this runs.
     */
    final void orderPay(int position) {
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("userKey", WelmeLorApplication.getInstance2(mContext).getUserKey());
        params.addQueryStringParameter("clientIp", AndroidUtils.getIpAddress2(mContext));
        params.addQueryStringParameter("orderNo", getItem(position).getSoHeader().getOrderNo());
        params.addQueryStringParameter("paychannel", payTypeBean.getPaymentNo());
        RequestClient client = new RequestClient(mContext, params);
        client.get(ApiUrls.ORDER_PAY, new OrderPayRequestCallback(this, mContext, new OrderBeanTypeReference(this).getType(), true, false));
    }

    /**
     * Removes every backslash from the result, parses what remains as a JSON object, and starts
     * UnionPay with its tn field and "00" as the mode argument. A parse failure or a missing tn is
     * only logged, so no payment screen opens. mContext must be an Activity for the cast.
     */
    final void payByUnion(String result){
        try {
            String tn = "";
            String orders = result.replace("\\","");
            JSONObject unionJSON = new JSONObject(orders);

            tn = unionJSON.getString("tn");
            UPPayAssistEx.startPayByJAR((Activity)mContext, PayActivity.class, null, null, tn, "00");
        }catch (JSONException e) {
            LogUtil.debug(e.getMessage());
        }
    }

    /**
     * Strips backslashes as payByUnion does, then reads app_Api as a string and maps it with
     * fastjson onto WxPayRequest for WxPayLauncher. JSON errors are only logged, and no launch
     * happens.
     */
    final void payByWx(String result){
        try{
            String orders = result.replace("\\","");
            JSONObject unionJSON = new JSONObject(orders);

            WxPayRequest wxPayRequest = JSON.parseObject(unionJSON.getString("app_Api"), WxPayRequest.class);
            WxPayLauncher wxPayLauncher = new WxPayLauncher(mContext, wxPayRequest);
            wxPayLauncher.launch();
        }catch (JSONException e){
            LogUtil.debug(e.getMessage());
        }
    }

    /**
     * Opens PayTypeDialog for the order at position. The dialog receives payList, the current
     * balance, the order total as amount and payTypeBean as the preselected type, and isOnlinePay
     * and isChargePay are always true and 0 here. The selection is handled by
     * PayTypeSelectedListener, which holds cityZone and position. mContext must be a BaseActivity
     * to reach its support fragment manager.
     */
    final void showPayTypeDialog(int position,String cityZone) {
        PayTypeDialog payTypeDialog = new PayTypeDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("payList", payList);
        bundle.putBoolean("isOnlinePay", true);
        bundle.putInt("isChargePay", 0);
        bundle.putDouble("balance", balance);
        bundle.putDouble("amount", getItem(position).getSoHeader().getTotalAmount());
        bundle.putSerializable("payType", payTypeBean);
        payTypeDialog.setArguments(bundle);
        payTypeDialog.setOnPayTypeListener(new PayTypeSelectedListener(this, cityZone, position));
        payTypeDialog.show(((BaseActivity) mContext).getSupportFragmentManager(), "payType");
    }
}
