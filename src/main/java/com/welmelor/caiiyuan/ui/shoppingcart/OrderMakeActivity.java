/*
 * Confirms an order before payment. init registers with EventBus, hides the bottom bar and
 * requests the default address, whose callbacks feed showCart, showCartSummary and addGoodsList.
 * Address and coupon choices arrive through the two onEventMainThread handlers, which update the
 * shared ids, amounts and price labels. submitOrder checks login, address and delivery time in
 * that order before starting a sales-end check, and buildOrderRequest posts the order from the
 * same shared state. In ticketId and addressId, -1 means nothing is chosen, and every method that
 * sends them turns -1 into an empty string or leaves the parameter out.
 */
package com.welmelor.caiiyuan.ui.shoppingcart;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvolin.core.net.ApiUrls;
import com.galvolin.core.net.RequestClient;
import com.galvolin.core.utils.AndroidUtils;
import com.galvolin.core.utils.DateUtils;
import com.galvolin.core.utils.MoneyUtils;
import com.galvolin.core.widget.NoScrollListview;
import com.galvolin.core.widget.SettingItemView;
import com.gc.materialdesign.views.ButtonRectangle;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.WelmeLorApplication;
import com.welmelor.caiiyuan.adapter.OrderMakeGoodsAdapter;
import com.welmelor.caiiyuan.bean.CartDto;
import com.welmelor.caiiyuan.bean.CartItem;
import com.welmelor.caiiyuan.bean.DefaultAddressBean;
import com.welmelor.caiiyuan.bean.ShoppingCarBean;
import com.welmelor.caiiyuan.bean.TicketBean;
import com.welmelor.caiiyuan.bean.TimeBean;
import com.welmelor.caiiyuan.cart.CartApi;
import com.welmelor.caiiyuan.cart.PayTypeRequester;
import com.welmelor.caiiyuan.cart.TimeRequester;
import com.welmelor.caiiyuan.ui.WelmeLorActivity;
import com.welmelor.caiiyuan.ui.user.AddressEditActivity;
import com.welmelor.caiiyuan.ui.user.AddressSelectActivity;
import com.welmelor.caiiyuan.ui.user.UserTicketActivity;
import com.welmelor.caiiyuan.util.NavigationUtils;
import com.ypy.eventbus.EventBus;

import java.util.List;

/**
 * 确认订单页（确认订单信息）
 */
public class OrderMakeActivity extends WelmeLorActivity {
	/** 优惠券ID **/
	private long ticketId = -1;
	/** 选择地址ID **/
	private long addressId = -1;
	/** 地址所属区县 **/
	private String cityZone = "";
	/** 配送时间 **/
	List<TimeBean> timeList = null;
	/** 配送时间 **/
	String deliveryTime = "";

	/** 总金额 **/
	private double totalAmount;
	/** 运费 **/
	private double shipFee;
	/** 优惠券金额 **/
	private double discountAmount;
	/** 优惠券运费 **/
	private double ticketShipFee;
	/** 优惠金额 **/
	private double promotionDiscount;

	/**
	 * emptyAddressView is the add-address prompt shown when no address is known, and
	 * addressInfoView is the filled address card; showAddress and the address event handler switch
	 * between them.
	 */
	@ViewInject(R.id.ad_order_make_add)
	private View emptyAddressView;
	@ViewInject(R.id.ad_order_make_address)
	private View addressInfoView;
	@ViewInject(R.id.ad_order_make_consignee)
	private TextView consigneeText;
	@ViewInject(R.id.ad_order_make_phone)
	private TextView phoneText;
	@ViewInject(R.id.ad_order_make_address_detail)
	private TextView addressText;
	@ViewInject(R.id.ad_order_make_default)
	private TextView defaultTag;
	@ViewInject(R.id.ad_order_make_address_icon)
	private ImageView addressTypeIcon;
	@ViewInject(R.id.ad_order_make_ticket)
	private SettingItemView ticketItem;
	/**
	 * Each addGoodsList call appends one inflated goods group here, and nothing in this class
	 * removes earlier groups, so repeated calls stack them.
	 */
	@ViewInject(R.id.ad_order_make_goods_container)
	LinearLayout goodsContainer;
	@ViewInject(R.id.ad_order_make_remark)
	private EditText remarkEdit;

	@ViewInject(R.id.ad_order_make_total)
	private TextView totalPriceText;
	@ViewInject(R.id.ad_order_make_shipping)
	private TextView shipFeeText;
	@ViewInject(R.id.ad_order_make_discount)
	private TextView discountText;
	@ViewInject(R.id.ad_order_make_amount)
	private TextView payAmountText;

	@ViewInject(R.id.ad_order_make_submit)
	private ButtonRectangle submitButton;
	/**
	 * init hides this bottom bar, and nothing in this class shows it again.
	 */
	@ViewInject(R.id.ad_order_make_bottom)
	private View bottomView;

	/**
	 * Copies the cart totals into fields and labels. The payable amount is totalAmount minus the
	 * coupon discount, floored at zero: a total of 30 with a coupon of 50 shows 0, and a total of
	 * 80 with a coupon of 10 shows 70. Shipping shows the cart fee when no coupon is chosen and
	 * the coupon's ship fee otherwise, using 0 as the formatAmount precision. The discount label
	 * adds the promotion and coupon amounts, so 5 and 10 give 15. A null cart zeroes the total and
	 * shipping and leaves promotionDiscount as it was.
	 */
	void showCartSummary(CartDto cart) {
		if (cart != null) {
			List<CartItem> items = cart.getCartItems();
			// 总金额
			totalAmount = cart.getTotalAmount();

			// 运费
			shipFee = cart.getShipFee();
			// A negative total is clamped to 0 before it is stored, because goToPay and the coupon
			// handler reuse it later.
			if (totalAmount < 0) {
				totalAmount = 0.00;
			}
			// 优惠
			promotionDiscount = cart.getPromotionDiscount();
			double payAmount = totalAmount - discountAmount < 0 ? 0.00
					: totalAmount - discountAmount;
			payAmountText.setText("￥" + MoneyUtils.formatAmount(payAmount, 2));
			shipFeeText.setText("￥" + MoneyUtils.formatAmount(ticketId == -1 ? shipFee : ticketShipFee, 0));
			discountText.setText("-￥"
					+ MoneyUtils.formatAmount(promotionDiscount
							+ discountAmount, 2));
			// The headline total shows getSubTotal, not totalAmount, so it can differ from the
			// payable figure.
			totalPriceText.setText("￥"
					+ MoneyUtils.formatAmount(cart.getSubTotal(), 2));
		} else {
			totalAmount = 0;
			shipFee = 0;
			payAmountText.setText("￥" + MoneyUtils.formatAmount(totalAmount, 2));
			shipFeeText.setText("￥" + MoneyUtils.formatAmount(shipFee, 0));
			discountText.setText("-￥" + MoneyUtils.formatAmount(0, 2));
			totalPriceText.setText("￥" + MoneyUtils.formatAmount(0, 2));
		}
	}

	// 默认地址或选择的地址
	private void showAddress(DefaultAddressBean address) {
		// With no address only the add prompt shows, and addressId and cityZone keep what they
		// held, so an earlier choice is not cleared.
		if (address == null) {
			emptyAddressView.setVisibility(View.VISIBLE);
			addressInfoView.setVisibility(View.GONE);
		} else {
			// Storing the id lets submitOrder pass its address check and lets buildOrderRequest
			// and chooseAddress send it.
			addressId = address.getId();
			emptyAddressView.setVisibility(View.GONE);
			addressInfoView.setVisibility(View.VISIBLE);
			consigneeText.setText(address.getConsignee());
			phoneText.setText(address.getPhoneNo());
			defaultTag
					.setVisibility(address.getIsDefault() == 1 ? View.VISIBLE
							: View.GONE);
			// The type '家' selects the home icon, '公司' the company icon, and any other value the
			// generic icon; getAddressType must return non-null for these equals calls.
			if (address.getAddressType().equals("家")) {
				addressTypeIcon.setImageResource(R.drawable.icon_home);
			} else if (address.getAddressType().equals("公司")) {
				addressTypeIcon.setImageResource(R.drawable.icon_company);
			} else {
				addressTypeIcon.setImageResource(R.drawable.icon_other);
			}

			// Province, city, zone and detail are joined with no separator into one display line.
			StringBuffer buffer = new StringBuffer();
			buffer.append(address.getProvince());
			buffer.append(address.getCity());
			buffer.append(address.getCityZone());
			buffer.append(address.getAddressDetail());
			addressText.setText(buffer.toString());
			// cityZone is kept so that goToPay can pass it on as the payArea extra.
			cityZone = address.getCityZone();
		}
	}

	// 购物车信息
	void showCart(ShoppingCarBean carBean) {
		// A null cart hides the address card and drops the delivery date list, so a later
		// addGoodsList selects no time.
		if (carBean == null) {
			showAddress((DefaultAddressBean)null);
			timeList = null;
		} else {
			showAddress(carBean.getDefaultAddress());
			// timeList is read later by addGoodsList and by SendTimeDateListener, which indexes
			// into it, so it has to be set before goods groups are added.
			timeList = carBean.getCartDate();
		}
	}

	// 优惠券
	private void showTicket(TicketBean ticket) {
	}

	/**
	 * Routes the four bound views: the add prompt opens the address editor, the filled card opens
	 * the selector, the coupon row opens the coupon list, and the button submits.
	 */
	@OnClick({ R.id.ad_order_make_add, R.id.ad_order_make_address,
			R.id.ad_order_make_ticket, R.id.ad_order_make_submit })
	private void onViewClick(View v) {
		switch (v.getId()) {
		case R.id.ad_order_make_add:
			editAddress();
			break;
		case R.id.ad_order_make_address:
			chooseAddress();
			break;
		case R.id.ad_order_make_ticket:
			chooseTicket();
			break;
		case R.id.ad_order_make_submit:
			submitOrder();
			break;
		}
	}

	/**
	 * Passes the order id, the address zone and totalAmount minus the coupon discount to the
	 * payment-type screen, then finishes so that Back does not return to this page.
	 */
	final void goToPay(String orderId) {
		Intent intent = new Intent(context, PayTypeSelectActivity.class);
		intent.putExtra("payInfo", orderId);
		intent.putExtra("payArea", cityZone);
		intent.putExtra("payMoney", totalAmount - discountAmount);
		startActivity(intent);
		finish();
	}

	/**
	 * Refreshes the cart through CartApi and hands the result to a SelectedCartCallback that holds
	 * this activity.
	 */
	final void loadPayTypes() {
		CartApi.refreshCart(context,
				new SelectedCartCallback(OrderMakeActivity.this));
	}

	/**
	 * Passes isFromPay and the current addressId, which is -1 when no address is chosen.
	 */
	private void chooseAddress() {
		Intent intent = new Intent(context, AddressSelectActivity.class);
		intent.putExtra("isFromPay", true);
		intent.putExtra("addressId", addressId);
		startActivity(intent);
	}

	private void editAddress() {
		Intent intent = new Intent(context, AddressEditActivity.class);
		startActivity(intent);
	}

	/**
	 * Passes the current ticketId, which is -1 when none is chosen; the coupon handler treats the
	 * same id arriving again as a deselect.
	 */
	private void chooseTicket() {
		Intent intent = new Intent(context, UserTicketActivity.class);
		intent.putExtra("isFromPay", true);
		intent.putExtra("promoCodeId", ticketId);
		startActivity(intent);
	}

	/**
	 * The checks run in order: a user who is not logged in is sent to login, and a missing address
	 * (-1) or an empty deliveryTime shows a toast. Only after these checks does a progress
	 * indicator appear and the sales-end check get requested with the user key. The response goes
	 * to a SalesEndCallback built with this activity.
	 */
	private void submitOrder() {
		if (!isLoggedIn()) {
			NavigationUtils.startLogin(OrderMakeActivity.this);
		} else if (addressId == -1) {
			showToast("请选择配送地址");
		} else if (TextUtils.isEmpty(deliveryTime)) {
			showToast("请选择配送时间");
		} else {
			showProgress();
			RequestParams params = new RequestParams();
			params.addQueryStringParameter("userKey",
					WelmeLorApplication.getInstance2(context).getUserKey());
			new RequestClient(context, params).get(ApiUrls.SALES_END_CHECK_URL,
					new SalesEndCallback(this, context, new SalesEndTypeToken(
							this).getType(), false, false));
		}
	}

	/**
	 * Requests the default address with the user key and adds addressId only when one is set. The
	 * reply is parsed with the CartTypeToken type and handled by CartRefreshCallback.
	 */
	private void loadDefaultAddress() {
		if (!isLoggedIn()) {
			NavigationUtils.startLogin(OrderMakeActivity.this);
		} else {
			showProgress();
			RequestParams params = new RequestParams();
			params.addQueryStringParameter("userKey", getApp().getUserKey());
			if (addressId != -1) {
				params.addQueryStringParameter("addressId", "" + addressId);
			}
			new RequestClient(context, params).get(
					ApiUrls.DEFAULT_ADDRESS_URL, new CartRefreshCallback(this,
							context, new CartTypeToken(this).getType(), false));
		}
	}

	private void emptyStep() {
	}

    /**
     * Builds the order from shared state. cartKey repeats the user key, and addressId and
     * promoCodeId are empty strings when their field is -1, so ticket 7 is sent as "7".
     * deliveryTime is the API date picked in addGoodsList or in the send-time dialog, and the
     * remark comes from the edit text. Several payment fields are sent as empty strings. The
     * request is posted with a JSON content type to the order submit URL and answered through
     * OrderSubmitCallback.
     */
    final void buildOrderRequest() {
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("_customerId", getApp().getCustomerId());
        params.addQueryStringParameter("userKey", getApp().getUserKey());
        params.addQueryStringParameter("cartKey", getApp().getUserKey());
        params.addQueryStringParameter("orderClass", "1");
        params.addQueryStringParameter("addressId", addressId == -1 ? ""
                : "" + addressId);
        params.addQueryStringParameter("cookServiceCheck", "");
        params.addQueryStringParameter("cookServiceTime", "");
        params.addQueryStringParameter("deliveryTime", deliveryTime);
        params.addQueryStringParameter("clientIp",
                AndroidUtils.getIpAddress2(context));
        params.addQueryStringParameter("isChargePay", "");
        params.addQueryStringParameter("paychannel", "");
        params.addQueryStringParameter("paymentCode", "");
        params.addQueryStringParameter("promoCodeId", ticketId == -1 ? ""
                : "" + ticketId);
        params.addQueryStringParameter("remark", remarkEdit.getText().toString());
        RequestClient client = new RequestClient(context, params);
        client.setContentType("application/json");
        client.post(ApiUrls.ORDER_SUBMIT_URL, new OrderSubmitCallback(this,
                context, new OrderTypeToken(this).getType(), false));
    }

	@Override
	protected int getLayoutId() {
		return R.layout.ad_order_make;
	}

	/**
	 * Registering first means both onEventMainThread handlers are active before any request is
	 * sent. loadDefaultAddress may open login instead of loading.
	 */
	@Override
	protected void init() {
		setTitle2("结算");
		EventBus.getDefault().register(this);
		bottomView.setVisibility(View.GONE);
		submitButton.setText("选择支付方式");
		remarkEdit.addTextChangedListener(new RemarkTextWatcher(this));
		loadDefaultAddress();
		// 查询支付方式
		PayTypeRequester.loadPayTypes(context, false, null);
	}

	/**
	 * Unregistering stops the bus from calling handlers on a destroyed activity whose views are
	 * gone.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Called on the main thread for each posted DefaultAddressBean. It repeats showAddress's view
	 * updates but reads getMobileNo for the phone, and it always sets addressId and cityZone.
	 * Afterwards it reloads delivery dates for the new address id through a TimeListCallback bound
	 * to this activity.
	 */
	public void onEventMainThread(DefaultAddressBean bean) {
		String consignee = bean.getConsignee();
		String mobileNo = bean.getMobileNo();
		int isDefault = bean.getIsDefault();
		String addressaddressType = bean.getAddressType();
		StringBuffer buffer = new StringBuffer();
		buffer.append(bean.getProvince());
		buffer.append(bean.getCity());
		buffer.append(bean.getCityZone());
		buffer.append(bean.getAddressDetail());
		String addressAddressDetail = buffer.toString();
		addressId = bean.getId();
		cityZone = bean.getCityZone(); // 地址所属区县
		emptyAddressView.setVisibility(View.GONE);
		addressInfoView.setVisibility(View.VISIBLE);
		consigneeText.setText(consignee);
		phoneText.setText(mobileNo);
		defaultTag.setVisibility(isDefault == 1 ? View.VISIBLE : View.GONE);
		if (addressaddressType.equals("家")) {
			addressTypeIcon.setImageResource(R.drawable.icon_home);
		} else if (addressaddressType.equals("公司")) {
			addressTypeIcon.setImageResource(R.drawable.icon_company);
		} else {
			addressTypeIcon.setImageResource(R.drawable.icon_other);
		}
		addressText.setText(addressAddressDetail);

		// 根据新地址刷新配送时间
		TimeRequester.loadTimes(context, String.valueOf(addressId),
				new TimeListCallback(OrderMakeActivity.this));
	}

	/**
	 * Choosing the coupon that is already selected deselects it. With ticketId 7, an event with id
	 * 7 resets ticketId to -1, clears the prompt, zeroes discountAmount and ticketShipFee and
	 * shows the cart shipFee again. Any other id becomes the chosen coupon, its getAmount2 becomes
	 * the discount, and its ship fee replaces the shown one. Both ways, the payable amount is
	 * recomputed with the same zero floor as in showCartSummary.
	 */
	public void onEventMainThread(TicketBean bean) {
		if (ticketId == bean.getId()) {
			ticketId = -1;
			ticketItem.setItemPrompt("");
			discountAmount = 0.00;
			ticketShipFee = 0.00;
			double payAmount = totalAmount - discountAmount < 0 ? 0.00
					: totalAmount - discountAmount;
			payAmountText.setText("￥" + MoneyUtils.formatAmount(payAmount, 2));
			shipFeeText.setText("￥" + MoneyUtils.formatAmount(shipFee, 0));
		} else {
			ticketId = bean.getId();
			String displayName = bean.getDisplayName();
			ticketItem.setItemPrompt(displayName);
			discountAmount = bean.getAmount2();
			ticketShipFee = bean.getShipFee();
			double payAmount = totalAmount - discountAmount < 0 ? 0.00
					: totalAmount - discountAmount;
			payAmountText.setText("￥" + MoneyUtils.formatAmount(payAmount, 2));
			shipFeeText.setText("￥" + MoneyUtils.formatAmount(ticketShipFee, 0));
		}
		// Both branches end by refreshing the combined discount label, so a promotion of 5 after a
		// deselect gives 5.
		discountText.setText("-￥"
				+ MoneyUtils.formatAmount(promotionDiscount + discountAmount,
						2));
	}

	/**
	 * Inflates one goods group, fills its list through an OrderMakeGoodsAdapter and appends the
	 * group to goodsContainer.
	 */
	final void addGoodsList(List<CartItem> goodsItems) {
		View goodsView = LayoutInflater.from(context).inflate(
				R.layout.ad_order_make_goods, null);
		final TextView sendTime = (TextView) goodsView
				.findViewById(R.id.ad_order_make_goods_time);
		// Selects the first TimeBean whose getIsEnabled() is 0, shows its date and week, and
		// stores its API date in deliveryTime. If the list is null, empty or has no such entry,
		// deliveryTime keeps its previous value, which is empty on a fresh page and makes
		// submitOrder ask for a time.
		if (timeList != null && timeList.size() > 0) {
			for (int i = 0; i < timeList.size(); i++) {
				TimeBean timebBean = timeList.get(i);
				if (timebBean.getIsEnabled() == 0) {
					sendTime.setText(DateUtils.formatDisplayDate(timebBean
							.getShowDate()) + "\t" + timebBean.getWeek());
					deliveryTime = DateUtils.toApiDate(timebBean
							.getShowDate());
					break;
				}
			}
		}
		ImageView sendTimeClick = (ImageView) goodsView
				.findViewById(R.id.ad_order_make_goods_time_select);
		// The listener receives this activity and the time label so that a dialog choice can
		// update both the label and deliveryTime.
		sendTimeClick.setOnClickListener(new SendTimeClickListener(this,
				sendTime));
		NoScrollListview goodsList = (NoScrollListview) goodsView
				.findViewById(R.id.ad_order_make_goods_list);
		OrderMakeGoodsAdapter adapter = new OrderMakeGoodsAdapter(context);
		adapter.initItems(goodsItems);
		goodsList.setAdapter(adapter);

		goodsContainer.addView(goodsView);
	}
}
