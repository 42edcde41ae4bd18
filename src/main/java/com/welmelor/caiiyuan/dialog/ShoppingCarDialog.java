/*
 * Bottom sheet that renders the cart held by the application. It shows the goods list, the
 * promotions whose amount range contains the cart total, the total, shipping fee and discount, and
 * a count badge. It registers with EventBus in onCreate and unregisters in onDestroy, so each
 * ShoppingCarBean posted in between re-renders the sheet through refreshCart. The empty view hands
 * retry to ShoppingCarEmptyAction and go-shopping to ShoppingCarHomeClickListener. The next button
 * leads to order creation or to login.
 */
package com.welmelor.caiiyuan.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvolin.core.dialog.BaseBottomDialog;
import com.galvolin.core.utils.AndroidUtils;
import com.galvolin.core.utils.NumberUtils;
import com.galvolin.core.widget.ExceptionView;
import com.galvolin.core.widget.NoScrollListview;
import com.galvolin.core.widget.slidelist.PullToRefreshSlideListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.WelmeLorApplication;
import com.welmelor.caiiyuan.adapter.GoodsAdapter;
import com.welmelor.caiiyuan.adapter.ProfitAdapter;
import com.welmelor.caiiyuan.bean.CartDto;
import com.welmelor.caiiyuan.bean.CartItem;
import com.welmelor.caiiyuan.bean.ProductBean;
import com.welmelor.caiiyuan.bean.ShoppingCarBean;
import com.welmelor.caiiyuan.ui.WelmeLorActivity;
import com.welmelor.caiiyuan.ui.shoppingcart.OrderMakeActivity;
import com.welmelor.caiiyuan.util.NavigationUtils;
import com.ypy.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物栏对话框
 */
public class ShoppingCarDialog extends BaseBottomDialog {
	@ViewInject(R.id.goodsListView)
	private PullToRefreshSlideListView cartListView;
	@ViewInject(R.id.profitListView)
	private NoScrollListview profitListView;
	@ViewInject(R.id.exceptionView)
	private ExceptionView emptyView;
	@ViewInject(R.id.priceTotalText)
	private TextView totalPriceText;
	@ViewInject(R.id.transposeFeeText)
	private TextView shipFeeText;
	@ViewInject(R.id.saveText)
	private TextView discountText;
	@ViewInject(R.id.cartBar)
	private View cartBar;
	@ViewInject(2131165773)
	private ImageView closeButton;
	@ViewInject(R.id.carGoodsCountText)
	private TextView countText;

	private GoodsAdapter goodsAdapter;
	private ProfitAdapter profitAdapter;

	@Override
	protected int getDialogTheme() {
		return R.style.dialog_no_bg;
	}

	/**
	 * A quantity of zero hides the whole cart bar rather than showing 0. Any other value, negative
	 * included, is shown as text.
	 */
	private void updateCartBadge(int quantity) {
		if (quantity == 0) {
			cartBar.setVisibility(View.GONE);
		} else {
			cartBar.setVisibility(View.VISIBLE);
			countText.setText(String.valueOf(quantity));
		}
	}

	@OnClick({ R.id.nextButton, 2131165773 })
	private void onButtonClick(View view) {
		switch (view.getId()) {
		case R.id.nextButton:
			// A logged-in user with items goes to order creation. A logged-in user with an empty
			// cart gets a toast. Anyone else is sent to login, which requires context to be a
			// WelmeLorActivity.
			if (WelmeLorApplication.getInstance2(context).isLoggedIn()) {
				if (goodsAdapter.getCount() > 0) {
					startActivity(new Intent(context, OrderMakeActivity.class));
				} else {
					AndroidUtils.showToast(context, "购物车还没有商品，马上购物吧~");
				}
			} else {
				NavigationUtils.startLogin((WelmeLorActivity) context);
			}
			// Runs after every branch, so the sheet closes whether the user went on to the order,
			// saw the toast or was sent to login. Allowing state loss lets it close even after the
			// activity has saved its state.
			dismissAllowingStateLoss();
			break;
		case 2131165773:
			dismissAllowingStateLoss();
			break;
		default:
			break;
		}
	}

	@Override
	public void initViews(View view) {
		emptyView.setNoDataImageView(R.drawable.cart_nogoods);
		emptyView.setCustomView(cartListView);
		// 重试事件
		emptyView.setClickAction(new ShoppingCarEmptyAction(this));
		// 去商城事件
		emptyView.setNoDataAction(new ShoppingCarHomeClickListener(this));

		// Both adapters are created before the refreshCart call below, since refreshCart fills
		// them.
		goodsAdapter = new GoodsAdapter(context);
		cartListView.setMode(PullToRefreshBase.Mode.DISABLED);
		cartListView.setAdapter(goodsAdapter);

		profitAdapter = new ProfitAdapter(context);
		profitListView.setAdapter(profitAdapter);

		refreshCart(WelmeLorApplication.getInstance2(context).getShoppingCar());
	}

	/**
	 * A null cart and a cart with no items get the same reset: state 1, empty adapters and zero
	 * amounts. A cart with items uses state 0 and fills everything from its CartDto. The shipping
	 * fee is formatted with 0 decimals and the other amounts with 2.
	 */
	public void refreshCart(ShoppingCarBean shoppingCar) {
		if (shoppingCar == null) {
			emptyView.showState(1);
			emptyView.setVisibility(View.VISIBLE);
			profitAdapter.refreshItems(null);
			goodsAdapter.refreshItems(null);
			totalPriceText.setText("￥" + NumberUtils.format(0d, 2));
			shipFeeText.setText("￥" + NumberUtils.format(0d, 0));
			discountText.setText("满减优惠：￥" + NumberUtils.format(0d, 2));
		} else {
			if (shoppingCar.getCartDto() == null
					|| shoppingCar.getCartDto().getCartItems() == null
					|| shoppingCar.getCartDto().getCartItems().size() == 0) {
				emptyView.showState(1);
				emptyView.setVisibility(View.VISIBLE);
				profitAdapter.refreshItems(null);
				goodsAdapter.refreshItems(null);
				totalPriceText.setText("￥" + NumberUtils.format(0d, 2));
				shipFeeText.setText("￥" + NumberUtils.format(0d, 0));
				discountText.setText("满减优惠：￥" + NumberUtils.format(0d, 2));
			} else {
				CartDto cartDto = shoppingCar.getCartDto();
				List<CartItem> cartItems = cartDto.getCartItems();
				emptyView.setVisibility(View.VISIBLE);
				emptyView.showState(0);
				totalPriceText.setText("￥"
						+ NumberUtils.format(cartDto.getTotalAmount(), 2));
				shipFeeText.setText("￥" + NumberUtils.format(cartDto.getShipFee(), 0));
				discountText.setText("满减优惠：￥"
						+ NumberUtils.format(cartDto.getPromotionDiscount(), 2));
				goodsAdapter.refreshItems(cartItems);
				// 满减优惠
				List<ProductBean> morePromotion = shoppingCar.getMorePromotion();
				List<ProductBean> promotion = new ArrayList<ProductBean>();
				// Keeps the promotions whose range contains the total, with both ends included: a
				// total of 120 matches a 100 to 200 entry, and a total of 99 does not.
				// getMorePromotion must not be null whenever the cart has items.
				for (int i = 0; i < morePromotion.size(); i++) {
					ProductBean productBean = morePromotion.get(i);
					if (cartDto.getTotalAmount() >= productBean.getMinAmount()
							&& cartDto.getTotalAmount() <= productBean
									.getMaxAmount()) {
						promotion.add(productBean);
					}
				}
				profitAdapter.setAmount(cartDto.getTotalAmount());
				profitAdapter.refreshItems(promotion);
				ViewGroup.LayoutParams mLayoutParams = cartListView.getLayoutParams();
				mLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
				// Gives the list a fixed height of one 96 dp row plus 1 px per item. At a density
				// of 2, three items give (192 + 1) x 3 = 579 px.
				mLayoutParams.height = (AndroidUtils.dipToPx(context, 96) + 1)
						* cartItems.size();
				cartListView.setLayoutParams(mLayoutParams);
			}
		}
		// Runs in all three branches, and getCartQuantity receives the cart even when it is null.
		updateCartBadge(NavigationUtils.getCartQuantity(shoppingCar));
	}

	@Override
	public int getLayoutId() {
		return R.layout.dialog_shopping_car;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must stay paired with the unregister in onDestroy, or the bus keeps delivering cart
		// events to a destroyed sheet.
		EventBus.getDefault().register(this);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Anchors the window to the bottom edge, with the full display width and a height of 420
		// dp converted to pixels.
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		Display d = getActivity().getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
		Window window = dialog.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.gravity = Gravity.BOTTOM;
		lp.width = d.getWidth(); // 宽度
		lp.height = AndroidUtils.dipToPx(context, 420); // 高度
		window.setAttributes(lp);
		return dialog;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * EventBus calls this on the main thread for each posted ShoppingCarBean while the sheet is
	 * registered, so refreshCart can update views from here.
	 */
	public void onEventMainThread(ShoppingCarBean shoppingCar) {
		refreshCart(shoppingCar);
	}
}
