/*
 * Shows one order in a list. updateView looks up the child views and hooks one shared click
 * listener to the detail area and both buttons. bindData then takes the OrderBean out of the card
 * and fills in the date, status, item count, amount, the product picture or thumbnail strip, and
 * which buttons show with what text. The package-visible methods that request payment parameters,
 * cancel the order or start a payment read the order and payType fields, so they need bindData to
 * have run first. The listener and the request callbacks are each constructed with this view.
 */
package com.welmelor.caiiyuan.card.interial;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.galvolin.core.card.interial.BaseCardItemView;
import com.galvolin.core.net.ApiUrls;
import com.galvolin.core.net.RequestClient;
import com.galvolin.core.ui.BaseActivity;
import com.galvolin.core.utils.AndroidUtils;
import com.galvolin.core.utils.ImageLoaderUtils;
import com.galvolin.core.utils.LogUtil;
import com.galvolin.core.utils.ViewUtils2;
import com.lidroid.xutils.http.RequestParams;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.WelmeLorApplication;
import com.welmelor.caiiyuan.bean.OrderBean;
import com.welmelor.caiiyuan.bean.PayTypeBean;
import com.welmelor.caiiyuan.bean.ProductBean;
import com.welmelor.caiiyuan.card.OrderCard;
import com.welmelor.caiiyuan.dialog.PayTypeDialog;
import com.welmelor.caiiyuan.ui.WelmeLorActivity;
import com.welmelor.caiiyuan.ui.pay.wxpay.WxPayLauncher;
import com.welmelor.caiiyuan.ui.pay.wxpay.WxPayRequest;
import com.welmelor.caiiyuan.ui.shoppingcart.PayTypeSelectActivity;
import com.welmelor.caiiyuan.util.NavigationUtils;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderCardItemView extends BaseCardItemView<OrderCard> {
	/**
	 * One PayTypeBean for the life of the view: showPayTypeDialog hands this same instance to the
	 * dialog, and requestPayParams sends its payment number as paychannel.
	 */
	PayTypeBean payType = new PayTypeBean();
	private TextView orderDateText;
	private TextView orderStatusText;
	
	/** 单个商品Layout **/
	private View singleProductLayout;
	/** 多个商品Layout **/
	private LinearLayout multiImageLayout;
	
	private TextView productNameText;
	private ImageView productImage;
	private TextView itemCountText;
	private TextView amountText;
	private Button payButton;
	Button actionButton;
	private View detailLayout;
	
	/**
	 * The order currently bound; null until bindData runs, and replaced each time the reused view
	 * is bound again.
	 */
	OrderBean order;

	public OrderCardItemView(Context context) {
		this(context, null);
	}

	public OrderCardItemView(Context context, AttributeSet attrs) {
		this(context, attrs, -1);
	}

	public OrderCardItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private OnClickListener clickListener = new OrderButtonListener(this);

	/**
	 * Fills the strip with up to four 54dp-square thumbnails, each padded 3dp on the right, and
	 * adds a "..." text when there are more. For example, six products give four images plus
	 * "...". removeAllViews runs first because a reused view would otherwise keep the previous
	 * order's images.
	 */
	private void showProductImages(LinearLayout layout, List<ProductBean> data){
		layout.removeAllViews();
		int size = data.size() > 4 ? 4 : data.size();
		for (int i=0; i<size; i++) {
			ImageView img = new ImageView(context);
			ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
					AndroidUtils.dipToPx(context, 54), 
					AndroidUtils.dipToPx(context, 54));
			img.setPadding(0, 0, AndroidUtils.dipToPx(context, 3), 0);
			img.setLayoutParams(params);
			
			ImageLoaderUtils.displayImage(context, 
					data.get(i).getMainImg(), img, R.drawable.welmelor_img_default);
			layout.addView(img);
		} 
		
		if(data.size() > 4){
			TextView text = new TextView(context);
			text.setText("...");
			layout.addView(text);
		}
	}

	private void init() {
	}
	
	/**
	 * Requests the pay parameters for the bound order with the user key, the device IP, the order
	 * number and the chosen channel. order must be bound, since its header is read here.
	 */
	final void requestPayParams(){

		RequestParams params = new RequestParams();
		params.addQueryStringParameter("userKey", WelmeLorApplication.getInstance2(context).getUserKey() );
		params.addQueryStringParameter("clientIp", AndroidUtils.getIpAddress2(context) );
		params.addQueryStringParameter("orderNo", order.getSoHeader().getOrderNo());
		params.addQueryStringParameter("paychannel", payType.getPaymentNo());
		new RequestClient(context, params).get(ApiUrls.ORDER_PAY_PARAMS, new PayCallback(this,
				context, new OrderJsonTypeReference(this).getType(), true, false));
	}

	/**
	 * Sends the cancel-order request for the given id. When not logged in it opens login instead
	 * and sends nothing, and context must then be a WelmeLorActivity.
	 */
	final void requestOrderById(String orderId){
		if(!WelmeLorApplication.getInstance2(context).isLoggedIn()){
			NavigationUtils.startLogin((WelmeLorActivity) context);
			return;
		}else{
			RequestParams params = new RequestParams();
			params.addQueryStringParameter("userKey", WelmeLorApplication.getInstance2(context).getUserKey() );
			params.addQueryStringParameter("id", orderId);

			new RequestClient(context, params).get(ApiUrls.CANCEL_ORDER, new CancelOrderCallback(this,
					context, new BaseBeanTypeReference(this).getType(), true));
		}
	}
	/**
	 * Opens the pay-type dialog with the pay list, the balance, the order total and the current
	 * payType, marked as online pay with isChargePay 0. The area string reaches only
	 * PayTypeSelectListener. context must be a BaseActivity for its fragment manager, or the cast
	 * throws ClassCastException.
	 */
	private void showPayTypeDialog(String area){
		PayTypeDialog dialog = new PayTypeDialog();
		Bundle bundle = new Bundle();
		bundle.putSerializable("payList", WelmeLorApplication.getInstance2(context).releaseCrashHandler());
		bundle.putBoolean("isOnlinePay", true);
		bundle.putInt("isChargePay", 0);
		bundle.putDouble("balance", WelmeLorApplication.getInstance2(context).getBalance());
		bundle.putDouble("amount", order.getSoHeader().getTotalAmount());
		bundle.putSerializable("payType", payType);
		dialog.setArguments(bundle);
		dialog .setOnPayTypeListener(new PayTypeSelectListener(this, area));
		dialog.show(((BaseActivity)context).getSupportFragmentManager(), "payType");
	}
	/**
	 * Strips every backslash so that escaped text such as {\"a\":1} parses as {"a":1}. It then
	 * maps the app_Api member onto WxPayRequest with fastjson and launches it. Only org.json's
	 * JSONException is caught; it is logged and no payment starts.
	 */
	final void payWithWechat(String result){
		try {
			result = result.replace("\\", "");
			JSONObject jsonObject = new JSONObject(result);
			WxPayRequest request = JSON.parseObject(jsonObject
					.getString("app_Api"), WxPayRequest.class);
			new WxPayLauncher(context, request).launch();
		} catch (JSONException e) {
			LogUtil.error(e.getMessage());
		}
	}
	/**
	 * Does the same backslash stripping, then hands the tn member to the UnionPay plugin with the
	 * fixed mode "00". context must be an Activity, and a missing tn is only logged.
	 */
	final void payWithUnionPay(String result){
		try {
			result = result.replace("\\", "");
			JSONObject jsonObject = new JSONObject(result);
			String tn = jsonObject.getString("tn");
			String serverMode = "00";
			UPPayAssistEx.startPayByJAR((Activity)context, PayActivity.class, null, null, tn, serverMode);
		} catch (JSONException e) {
			LogUtil.error(e.getMessage());
		}
	}
	/**
	 * Opens the pay-type selection screen for the bound order, or shows the parser-error toast
	 * when no order is bound. canUseCode is true only when the order's pay type is not "线上支付".
	 */
	final void openPayTypeSelect(String area){
		if (order == null){
			showToast(R.string.welmelor_parser_exception);
		}else{
			Intent intent = new Intent(context, PayTypeSelectActivity.class);
			intent.putExtra("payInfo", order.getSoHeader().getOrderNo());
			intent.putExtra("payArea", area);
			intent.putExtra("payMoney", order.getSoHeader().getTotalAmount());
			intent.putExtra("canUseCode",
					!TextUtils.equals(order.getSoHeader().getPayType(), "线上支付"));
			context.startActivity(intent);
		}
	}
	/**
	 * Looks up every child view and attaches the shared listener. bindData writes to these fields,
	 * so this must run before any bind.
	 */
	@Override
	public void updateView() {
		orderDateText = (TextView) ViewUtils2.findView(this, R.id.tv_order_date);
		orderStatusText = (TextView) ViewUtils2.findView(this, R.id.tv_order_status);
		productNameText = (TextView) ViewUtils2.findView(this, R.id.tv_product_name);
		productImage = (ImageView) ViewUtils2.findView(this, R.id.iv_product_image);
		itemCountText = (TextView) ViewUtils2.findView(this, R.id.tv_item_count);
		amountText = (TextView) ViewUtils2.findView(this, R.id.tv_amount);
		payButton = (Button) ViewUtils2.findView(this, R.id.btn_pay_order);
		actionButton = (Button) ViewUtils2.findView(this, R.id.btn_order_action);
		detailLayout = ViewUtils2.findView(this, R.id.layout_order_detail);
		multiImageLayout = (LinearLayout) ViewUtils2.findView(this, 
				R.id.layout_multi_image);
		singleProductLayout = ViewUtils2.findView(this, 
				R.id.layout_single_product);

		detailLayout.setOnClickListener(clickListener);
		actionButton.setOnClickListener(clickListener);
		payButton.setOnClickListener(clickListener);
	}

	/**
	 * Button state is decided in three passes over the same header, and each pass can override the
	 * one before. For a partly paid online order with status "已发货", pass one shows "继续支付" and
	 * hides the action button. Pass two shows "物流追踪", and pass three hides it again, which leaves
	 * only the pay button. Pass one sets pay visibility in every branch and pass two sets action
	 * visibility in every branch, so a reused view never keeps the old order's buttons.
	 */
	@Override
	public void bindData(OrderCard data) {
		super.bindData(data);
		order = (OrderBean) data.getValue();
		orderDateText.setText(order.getSoHeader().getOrderDate());
		orderStatusText.setText(order.getSoHeader().getOrderStatus());
		// soItemDtoList must not be null, because its size is read here.
		itemCountText.setText("共" + order.getSoItemDtoList().size() + "件商品");
		amountText.setText("￥" + order.getSoHeader().getTotalAmount());
		if ((TextUtils.equals(order.getSoHeader().getPayStatus(), "未支付") &&
				TextUtils.equals(order.getSoHeader().getOrderStatus(), "已创建")) &&
				TextUtils.equals(order.getSoHeader().getPayType(), "线上支付")){
			payButton.setText("去支付");
			actionButton.setText("取消订单");
			payButton.setVisibility(View.VISIBLE);
			actionButton.setVisibility(View.VISIBLE);
		}else if (TextUtils.equals(order.getSoHeader().getOrderStatus(), "已取消")){
			payButton.setVisibility(View.GONE);
		}else if (TextUtils.equals(order.getSoHeader().getPayStatus(), "部分支付")&&
				TextUtils.equals(order.getSoHeader().getPayType(), "线上支付")){
			payButton.setText("继续支付");
			payButton.setVisibility(View.VISIBLE);
			actionButton.setVisibility(View.GONE);
		}else{
			payButton.setVisibility(View.GONE);
		}

		// The second pass sets only the action button, except for "已取消" or "等待取消" orders, where
		// both buttons are hidden.
		if (TextUtils.equals(order.getSoHeader().getOrderStatus(), "已取消")
				|| TextUtils.equals(order.getSoHeader().getOrderStatus(), "等待取消")) {
			payButton.setVisibility(View.GONE);
			actionButton.setVisibility(View.GONE);
		} else if (
				TextUtils.equals(order.getSoHeader().getOrderStatus(), "部分发货") ||
				TextUtils.equals(order.getSoHeader().getOrderStatus(), "部分签收") ||
				TextUtils.equals(order.getSoHeader().getOrderStatus(), "等待发货") ||
				TextUtils.equals(order.getSoHeader().getOrderStatus(), "已打印") ||
				TextUtils.equals(order.getSoHeader().getOrderStatus(), "已发货")){
			actionButton.setVisibility(View.VISIBLE);
			actionButton.setText("物流追踪");
		} else if (TextUtils.equals(order.getSoHeader().getOrderStatus(), "交易成功")){
			// Orders already reviewed show no action; the rest get the review prompt.
			if (order.getIsEvaluate()){
				actionButton.setVisibility(View.GONE);
			}else{
				actionButton.setText("去评价");
				actionButton.setVisibility(View.VISIBLE);
			}
		}else if (TextUtils.equals(order.getSoHeader().getOrderStatus(), "已创建")){
			actionButton.setText("取消订单");
			actionButton.setVisibility(View.VISIBLE);
		} else {
			actionButton.setVisibility(View.GONE);
		}

		// In the third pass, a partly paid online order that is not cancelled keeps only the
		// continue-pay button, whatever pass two chose.
		if (!TextUtils.equals(order.getSoHeader().getOrderStatus(), "已取消") &&
				TextUtils.equals(order.getSoHeader().getPayStatus(), "部分支付") &&
				TextUtils.equals(order.getSoHeader().getPayType(), "线上支付")){
			actionButton.setVisibility(View.GONE);
		}

		List<ProductBean> soItemDtoList = order.getSoItemDtoList();
		// One product shows its picture and name, and several show the thumbnail strip. With a
		// null or empty list, neither layout's visibility is changed.
		if (soItemDtoList != null && soItemDtoList.size() > 0) {
			if(soItemDtoList.size() == 1){
				ImageLoaderUtils.displayImage(context, 
						soItemDtoList.get(0).getMainImg(), 
						productImage, R.drawable.welmelor_img_default);
				productNameText.setText(soItemDtoList.get(0).getProductName());
				singleProductLayout.setVisibility(View.VISIBLE);
				multiImageLayout.setVisibility(View.GONE);
			}else{
				showProductImages(multiImageLayout, soItemDtoList);
				singleProductLayout.setVisibility(View.GONE);
				multiImageLayout.setVisibility(View.VISIBLE);
			}
		}
	}

}
