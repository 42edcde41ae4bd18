/*
 * Shows the shopping cart: an item list, a promotion list, and a recommendation grid driven by two
 * tabs, with a normal and an edit bottom bar. Cart data arrives through refreshCart. The first
 * call uses the application's cached cart during initView; later calls come from ShoppingCarBean
 * events on EventBus, which the activity registers for in initView and drops in onDestroy.
 * refreshCart replaces cartItems and moreProducts, which the selection, settle and tab code read
 * afterwards. Delete, collect and select-all send items to CartApi as comma-separated strings, and
 * checkout starts a sales-end check before checkSalesEnd decides where to go.
 */
package com.welmelor.caiiyuan.ui.shoppingcart;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvolin.core.CoreApplication;
import com.galvolin.core.net.ApiUrls;
import com.galvolin.core.net.RequestClient;
import com.galvolin.core.utils.AndroidUtils;
import com.galvolin.core.utils.NumberUtils;
import com.galvolin.core.widget.ExceptionView;
import com.galvolin.core.widget.LineGridView;
import com.galvolin.core.widget.NoScrollListview;
import com.galvolin.core.widget.ReboundScrollView;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.WelmeLorApplication;
import com.welmelor.caiiyuan.adapter.ClassifyDetailAdapter;
import com.welmelor.caiiyuan.adapter.ShopCarGoodsAdapter;
import com.welmelor.caiiyuan.adapter.ShopCarNewestAdapter;
import com.welmelor.caiiyuan.bean.CartDto;
import com.welmelor.caiiyuan.bean.CartItem;
import com.welmelor.caiiyuan.bean.CartPromotionBean;
import com.welmelor.caiiyuan.bean.GoodsSalesEndBean;
import com.welmelor.caiiyuan.bean.ProductBean;
import com.welmelor.caiiyuan.bean.ShoppingCarBean;
import com.welmelor.caiiyuan.cart.CartApi;
import com.welmelor.caiiyuan.dialog.SalesEndDialog;
import com.welmelor.caiiyuan.ui.WelmeLorActivity;
import com.welmelor.caiiyuan.util.NavigationUtils;
import com.ypy.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车
 */
public class ShoppingCarActivity extends WelmeLorActivity {

    /**
     * These are the mode codes settle passes to CartApi.changeCartItems: 3 when not every cart row
     * is selected, and 4 (ALL_ORDER_TYPE) when all are.
     */
    private static int SELECTED_ORDER_TYPE = 3;
    private static int ALL_ORDER_TYPE = 4;
    /**
     * refreshCart fills this adapter with cart promotions, including the free-delivery entry, not
     * with products; classifyAdapter backs the recommendation grid.
     */
    private ShopCarNewestAdapter newestAdapter;
    private ClassifyDetailAdapter classifyAdapter;

    @ViewInject(R.id.chproduct_listview1)
    private NoScrollListview goodsListView;
    @ViewInject(R.id.exHotProduct)
    private ExceptionView goodsExceptionView;

    @ViewInject(R.id.ginto_mess)
    private NoScrollListview newestListView;

    @ViewInject(R.id.gridCart)

    private LineGridView recommendGridView;

    @ViewInject(R.id.exGridCart)
    private ExceptionView recommendExceptionView;

    /**
     * Shown in the recommendation grid whenever currentTab is not 0. It is package-private, so
     * other classes in this package can reach it.
     */
    List<ProductBean> newestProducts;
    /**
     * Replaced by the cart's morePromotion list on each non-empty refresh and cleared on an empty
     * one; shown in the grid while tab 0 is active.
     */
    private List<ProductBean> moreProducts;
    /**
     * Rows of the last non-empty cart. Selection counting, settle and the select-all icons all
     * compare against this list, gift rows included.
     */
    List<CartItem> cartItems;
    /**
     * A single shared list that getSelectedItems empties and refills on every call, so a caller
     * must read it right after that call and not keep an earlier result.
     */
    private List<CartItem> selectedItems;

    @ViewInject(R.id.rebound_sv)
    private ReboundScrollView scrollView;

    @ViewInject(R.id.tv_selectedAll_pay)
    private TextView payText;

    @ViewInject(R.id.img_onlyNewProduct)
    private ImageView newestTabIndicator;
    @ViewInject(R.id.txt_onlyNewProduct)
    private TextView newestTabText;
    @ViewInject(R.id.arrImg)
    private ImageView classifyTabIndicator;
    @ViewInject(R.id.browseHit)
    private RelativeLayout classifyTabLayout;
    @ViewInject(R.id.btn_viewPopular)
    private TextView classifyTabText;

    /**
     * Stays -1 until initView calls switchTab(0). While it is -1, refreshCart takes its non-zero
     * branch and shows newestProducts.
     */
    private int currentTab = -1; // 0-最新上架,1-热销商品

    /**
     * True while the edit bottom bar is showing. Only toggleEditMode flips it, and refreshCart
     * sets it to true just before a toggle so that the toggle forces normal mode.
     */
    private boolean editMode = false;


    private ShopCarGoodsAdapter goodsAdapter;
    /**
     * Holds the dialog from the last checkSalesEnd call that found ended goods; each such call
     * creates a new one.
     */
    private SalesEndDialog salesEndDialog;
    @ViewInject(R.id.commpay_normal)
    private FrameLayout normalBottomBar;
    @ViewInject(R.id.commpay_edit)
    private FrameLayout editBottomBar;
    @ViewInject(R.id.iv_selectedAll)
    private ImageView topSelectAllIcon;
    @ViewInject(R.id.iv_selectedAll_pay)
    private ImageView bottomSelectAllIcon;
    @ViewInject(R.id.viewCar)
    View bottomBar;
    @ViewInject(R.id.browseHit_mess)
    private View normalModeView;
    @ViewInject(R.id.tv_totalPrice_pay)
    private TextView totalPriceText;
    @ViewInject(2131165680)
    private TextView countText;

    /**
     * Must run before the first refreshCart, which calls clear() on cartItems and moreProducts and
     * on the empty-cart path would otherwise fail on null.
     */
    private void initLists() {
        newestProducts = new ArrayList<>();
        moreProducts = new ArrayList<>();
        cartItems = new ArrayList<>();
        selectedItems = new ArrayList<>();
    }


    /**
     * One handler for every listed id, bound through the xUtils OnClick annotation. The four
     * select-all ids and the cart bar all lead to settle.
     */
    @OnClick(value = {R.id.onlyNewProduct, R.id.browseHit, R.id.iv_selectedAll, R.id.iv_selectedAll_pay,
            R.id.tv_consult, R.id.tv_collect, R.id.tv_editFinish, R.id.tv_selectedAll, R.id.viewCar, R.id.total_layout,
            R.id.tv_complete})
    private void onActionClick(View v) {
        switch (v.getId()) {
            case R.id.viewCar:
            case R.id.iv_selectedAll_pay:
            case R.id.tv_selectedAll:
            case R.id.iv_selectedAll: {
                // 全选
                settle();
                break;
            }
            // Recomputes the selection before deciding, so the check never relies on a stale
            // selectedItems.
            case R.id.tv_complete: {
                // 完成
                if (getSelectedItems().size() > 0) {
                    checkUserCart();
                } else {
                    showToast("您没有选中任何一件商品!");
                }
                break;
            }

            // Switches only when the other tab is current, so repeated taps neither refill the
            // grid nor scroll to the top again.
            case R.id.onlyNewProduct: {
                // 只看新品
                if (currentTab == 1) {
                    switchTab(0);
                }
                break;
            }
            case R.id.browseHit: {
                // 热销商品
                if (currentTab == 0) {
                    switchTab(1);
                }
                break;
            }
            // The total area and the tv_consult button both delete the selected rows.
            case R.id.total_layout:
            case R.id.tv_consult: {
                // 删除选中
                deleteSelected();
                break;
            }
            case R.id.tv_collect: {
                // 收藏选中
                collectSelected();
                break;
            }
            case R.id.tv_editFinish: {
                // 编辑完成or编辑
                toggleEditMode();
                break;
            }
        }
    }

    /**
     * 加入收藏
     */
    private void collectSelected() {
        // Refreshes selectedItems first. An empty selection only shows a toast, so buildProductIds
        // never gets an empty list from here.
        getSelectedItems();
        if (selectedItems.size() > 0) {
            CartApi.addFavorites(context, buildProductIds(selectedItems), null);
        } else {
            showToast("您没有选中任何一件商品!");
        }
    }

    /**
     * 获取选中购物项
     */
    private List<CartItem> getSelectedItems() {
        // A row counts as selected only when getSelected() returns 1; any other value leaves it
        // out. Example: three rows flagged 1, 0, 1 yield a list holding the first and third.
        if (selectedItems != null && !selectedItems.isEmpty()) {
            selectedItems.clear();
        }
        if (cartItems != null && cartItems.size() > 0) {
            for (int i = 0; i < cartItems.size(); i++) {
                if (cartItems.get(i).getSelected() == 1) {
                    selectedItems.add(cartItems.get(i));
                }
            }
        }
        return selectedItems;
    }

    /**
     * 删除选中
     */
    private void deleteSelected() {
        // Uses the same refresh-then-check pattern as collectSelected, so buildCartItemParams
        // receives at least one row.
        getSelectedItems();
        if (selectedItems.size() > 0) {
            CartApi.deleteCartItems(context, buildCartItemParams(selectedItems), null);
        } else {
            showToast("您没有选中任何一件商品!");
        }
    }

    /**
     * Sends every non-gift row, whether selected or not, and picks the mode from the selection
     * count, which still includes gifts. Example: five rows, one of them a gift, three selected:
     * four rows are sent, and because 3 differs from 5 the mode is SELECTED_ORDER_TYPE (3). If
     * either list is null, no request is made.
     */
    private void settle() {
        if (selectedItems != null && cartItems != null) {
            List<CartItem> items = new ArrayList<>();
            for (int i = 0; i < cartItems.size(); i++) {
                if (!cartItems.get(i).isGift()) {
                    items.add(cartItems.get(i));
                }
            }

            if (getSelectedItems().size() != cartItems.size()) {
                // 没有全选
                CartApi.changeCartItems(context, buildCartItemParams(items), SELECTED_ORDER_TYPE, null);
            } else {
                // 全选
                CartApi.changeCartItems(context, buildCartItemParams(items), ALL_ORDER_TYPE, null);
            }
        }
    }

    /**
     * Joins product ids with commas, so ids 12 and 34 give "12,34". deleteCharAt removes the
     * trailing comma, which means the list must hold at least one item or that call throws.
     */
    private String buildProductIds(List<CartItem> selectedItems) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < selectedItems.size(); i++) {
            sb.append(selectedItems.get(i).getNewProduct().getProductId() + ",");
        }
        sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }

    /**
     * Encodes each row as productId:hashCode:quantity and joins the rows with commas, for example
     * "12:h1:2,34:h2:1". It needs a non-empty list for the same trailing-comma removal.
     */
    private String buildCartItemParams(List<CartItem> selectedChars) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < selectedChars.size(); i++) {
            CartItem item = selectedChars.get(i);
            sb.append(item.getNewProduct().getProductId() + ":").append(item.getHashCode() + ":")
                    .append(item.getQuantity() + ",");
        }
        sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_shoppingcart;
    }

    /**
     * Creates goodsAdapter and wires the empty-cart view's retry, home and classify actions, then
     * renders the application's cached cart at once. initView calls it after the other adapters
     * exist because refreshCart uses all three.
     */
    private void initGoodsList() {
        goodsExceptionView.setNoDataImageView(R.drawable.ic_cart);
        goodsExceptionView.setCustomView(goodsListView);
        goodsExceptionView.setClickAction(new EmptyViewAction(this));
        goodsExceptionView.setNoDataAction(new CartEmptyHomeListener(this));
        goodsExceptionView.setFlGoFirstPg(new CartHeaderHomeListener(this));
        goodsExceptionView.setFlGoPrivilegePg(new ToClassifyPageListener(this));
        goodsAdapter = new ShopCarGoodsAdapter(context);
        goodsListView.setAdapter(goodsAdapter);
        refreshCart(WelmeLorApplication.getInstance2(context).getShoppingCar());
    }

    private void initNewestList() {
        newestAdapter = new ShopCarNewestAdapter(context);
        newestListView.setAdapter(newestAdapter);
    }

    /**
     * Taps on the grid's exception view go to RetryClickListener. The product request starts
     * immediately, so the adapter must be set before it.
     */
    private void initRecommendGrid() {
        recommendExceptionView.setCustomView(recommendGridView);
        recommendExceptionView.setClickAction(new RetryClickListener(this));
        classifyAdapter = new ClassifyDetailAdapter(context);
        recommendGridView.setAdapter(classifyAdapter);
        loadRecommendProducts();
    }

    /**
     * Edit mode shows editBottomBar, hides normalBottomBar and normalModeView, and relabels the
     * title button 完成 in orange. Leaving edit mode restores 编辑 in dark grey and the normal views.
     */
    private void toggleEditMode() {
        if (editMode) {
            editMode = false;
            rightImage.setText("编辑");
            rightImage.setTextColor(Color.parseColor("#222222"));
            editBottomBar.setVisibility(View.GONE);
            normalBottomBar.setVisibility(View.VISIBLE);
            normalModeView.setVisibility(View.VISIBLE);
        } else {
            editMode = true;
            rightImage.setText("完成");
            rightImage.setTextColor(Color.parseColor("#ff7012"));
            editBottomBar.setVisibility(View.VISIBLE);
            normalBottomBar.setVisibility(View.GONE);
            normalModeView.setVisibility(View.GONE);
        }
    }

    /** 编辑or完成: the title bar's right button. */
    @Override
    protected void onRightClick() {
        toggleEditMode();
    }

    /**
     * Tab 0 highlights the newest tab and fills the grid from moreProducts; any other value
     * highlights the classify tab and uses newestProducts. Each call also sets the grid's
     * empty-state text and scrolls back to the top.
     */
    private void switchTab(int tab) {
        if (tab == 0) {
            currentTab = 0;
            showNewestTab();
            recommendExceptionView.setNoDataTextView("请先挑选商品");
        } else {
            currentTab = 1;
            newestTabIndicator.setVisibility(View.GONE);
            newestTabText.setTextColor(Color.parseColor("#808080"));
            classifyTabIndicator.setVisibility(View.VISIBLE);
            classifyTabText.setTextColor(Color.parseColor("#ff7012"));
            updateRecommendState(newestProducts);
            if (classifyAdapter != null && newestProducts != null) {
                classifyAdapter.refreshItems(newestProducts);
            }
            recommendExceptionView.setNoDataTextView("暂无数据");
        }
        scrollView.smoothScrollTo(0, 0);
    }

    private void showNewestTab() {
        newestTabIndicator.setVisibility(View.VISIBLE);
        newestTabText.setTextColor(Color.parseColor("#ff7012"));
        classifyTabIndicator.setVisibility(View.GONE);
        classifyTabText.setTextColor(Color.parseColor("#808080"));
        updateRecommendState(moreProducts);
        if (classifyAdapter != null) {
            classifyAdapter.refreshItems(moreProducts);
        }
    }

    /**
     * Order matters here. The lists and all three adapters exist before initGoodsList renders the
     * cached cart; then tab 0 is selected and a fresh cart is requested through CartApi.
     */
    @Override
    protected void initView() {
        setTitle2("购物车");
        // Pairs with unregister in onDestroy. Without this call, the ShoppingCarBean and String
        // onEventMainThread handlers would receive nothing.
        EventBus.getDefault().register(this);
        rightImage.setVisibility(View.VISIBLE);
        rightImage.setText("编辑");
        rightImage.setTextColor(getResources().getColor(R.color.orange_color));
        initLists();
        initNewestList();
        initRecommendGrid();
        initGoodsList();
        switchTab(0);
        CartApi.refreshCart(context, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 正式提交(通过预结算)
     */
    private void checkUserCart() {
        // Sends the user key to the sales-end check. The callback gets this activity, the type
        // from GoodsSalesEndTypeReference, and the flags true and false.
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("userKey", WelmeLorApplication.getInstance2(context).getUserKey());
        RequestClient req = new RequestClient(context, params);
        req.get(ApiUrls.SALES_END_CHECK, new GoodsSalesEndCallback(this, context, new GoodsSalesEndTypeReference(this).getType(), true, false));
    }

    /**
     * 预结算返回跳转到订单确认页面
     *
     * @param sales 销售状态
     */
    void checkSalesEnd(List<GoodsSalesEndBean> sales) {
        // Expects a non-null list. Any ended goods open a dialog and stop checkout. With none, a
        // logged-in user whose goodsAdapter has at least one row goes to OrderMakeActivity, a
        // logged-in user with an empty adapter gets a toast, and a guest is sent to login.
        if (sales.size() > 0) {
            salesEndDialog = new SalesEndDialog(context);
            salesEndDialog.refreshGoods(sales);
            salesEndDialog.show();
        } else {

            if (WelmeLorApplication.getInstance2(context).isLoggedIn()) {
                // 已经登录
                if (goodsAdapter.getCount() > 0) {
                    // start next page
                    Intent intent = new Intent(context, OrderMakeActivity.class);
                    startActivity(intent);
                } else {
                    AndroidUtils.showToast(context, "购物车还没有商品，马上购物吧~");
                }
            } else {
                // 没有登录
                NavigationUtils.startLogin((WelmeLorActivity) context);
            }
        }
    }


    /**
     * EventBus calls this on the main thread for each posted ShoppingCarBean, so the views can be
     * updated directly.
     */
    public void onEventMainThread(ShoppingCarBean cart) {
        refreshCart(cart);
    }

    /**
     * 刷新购物车
     */
    public void refreshCart(ShoppingCarBean cartBean) {
        // A null cart resets the screen: empty state 4, all three adapters emptied, edit button
        // hidden, total shown as ￥0.00, and both lists cleared. Because cartItems was just
        // cleared, the size check that follows always hides bottomBar.
        if (cartBean == null) {
            goodsExceptionView.showState(4);
            goodsExceptionView.setVisibility(View.VISIBLE);
            classifyAdapter.refreshItems(null);
            goodsAdapter.refreshItems(null);
            newestAdapter.refreshItems(null);
            rightImage.setVisibility(View.GONE);
            totalPriceText.setText("￥" + NumberUtils.formatDecimal(0.00, 2));
            this.cartItems.clear();
            this.moreProducts.clear();
            if (cartItems != null && cartItems.size() > 0) {
                bottomBar.setVisibility(View.VISIBLE);
            } else {
                bottomBar.setVisibility(View.GONE);
            }
        } else if (cartBean.getCartDto() == null || cartBean.getCartDto().getCartItems() == null
                || cartBean.getCartDto().getCartItems().size() == 0) {
            // Same reset as for a null cart, reached when the cart has no CartDto or its item list
            // is null or empty.
            goodsExceptionView.showState(4);
            goodsExceptionView.setVisibility(View.VISIBLE);
            classifyAdapter.refreshItems(null);
            goodsAdapter.refreshItems(null);
            newestAdapter.refreshItems(null);
            rightImage.setVisibility(View.GONE);
            totalPriceText.setText("￥" + NumberUtils.formatDecimal(0.00, 2));
            this.cartItems.clear();
            this.moreProducts.clear();
            if (cartItems != null && cartItems.size() > 0) {
                bottomBar.setVisibility(View.VISIBLE);
            } else {
                bottomBar.setVisibility(View.GONE);
            }
        } else {
            // Non-empty cart: the items show with state 0, and the subtotal is formatted to two
            // decimals.
            CartDto cartDto = cartBean.getCartDto();
            List<CartItem> items = cartDto.getCartItems();
            goodsExceptionView.setVisibility(View.VISIBLE);
            goodsExceptionView.showState(0);
            // 设置总价
            totalPriceText.setText("￥" + NumberUtils.formatDecimal(cartDto.getSubTotal(), 2));
            // 加载数据
            goodsAdapter.refreshItems(items);

            // 设置编辑按钮可见
            rightImage.setVisibility(View.VISIBLE);

            // cartItems now refers to the DTO's own list object and moreProducts to the cart's
            // morePromotion list; both then drive the selection and tab code.
            this.cartItems = items;
            this.moreProducts = cartBean.getMorePromotion();
            // 计算listview高度
            ViewGroup.LayoutParams params = goodsListView.getLayoutParams();
            // The list height is fixed from the row count, at 96dp plus one pixel per item.
            // Example: if 96dp is 192px, three items give 3 × 193 = 579px.
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            int itemHeight = AndroidUtils.dipToPx(context, 96.0F);
            params.height = items.size() * (itemHeight + 1);
            goodsListView.setLayoutParams(params);

            // When the subtotal is below 99, a local promotion with the remaining amount goes in
            // first. For example, a subtotal of 80.5 shows 18.50 and stores 18.5. At 99 or more,
            // nothing is added.
            List<CartPromotionBean> promotions = new ArrayList<>();
            // 满99包邮
            if (cartDto.getSubTotal() < 99) {
                CartPromotionBean freeDeliveryBean = new CartPromotionBean();
                freeDeliveryBean.setPromoName("全场满99元包邮，还剩" + NumberUtils.formatDecimal(99 - cartDto.getSubTotal(), 2) + "元");
                freeDeliveryBean.setAmount(99 - cartDto.getSubTotal());
                promotions.add(freeDeliveryBean);
            }

            // Server promotions follow the local entry, so the free-delivery line stays at the top
            // when it is present.
            promotions.addAll(cartBean.getCartPromotion());
            newestAdapter.refreshItems(promotions);
            // Runs after cartItems is replaced, so the icons reflect the new rows.
            updateSelectAllIcons();
            if (cartItems != null && cartItems.size() > 0) {
                bottomBar.setVisibility(View.VISIBLE);
            } else {
                bottomBar.setVisibility(View.GONE);
            }
        }

        // An empty cart forces normal mode. editMode is set true so the toggle that follows turns
        // it off, and focus then moves to the empty view.
        if (cartItems.isEmpty()) {
            // 退出编辑模式
            editMode = true;
            toggleEditMode();
            goodsExceptionView.setFocusable(true);
            goodsExceptionView.setFocusableInTouchMode(true);
            goodsExceptionView.requestFocus();
        }

        // The grid follows currentTab. A value of -1, during the refresh inside initView, falls
        // into the newestProducts branch.
        if (currentTab == 0) {
            updateRecommendState(moreProducts);
            classifyAdapter.refreshItems(moreProducts);
        } else {
            updateRecommendState(newestProducts);
            classifyAdapter.refreshItems(newestProducts);
        }
        scrollView.smoothScrollTo(0, 0);
    }

    /**
     * Both icons show selected only when the selected count equals the row count, and gift rows
     * count on both sides.
     */
    private void updateSelectAllIcons() {
        getSelectedItems();
        if (cartItems.size() == selectedItems.size()) {
            topSelectAllIcon.setImageResource(R.drawable.cart_good_select);
            bottomSelectAllIcon.setImageResource(R.drawable.cart_good_select);
        } else {
            topSelectAllIcon.setImageResource(R.drawable.cart_good_unselect);
            bottomSelectAllIcon.setImageResource(R.drawable.cart_good_unselect);
        }
    }


    /**
     * The view stays visible either way: state 0 for a non-empty list and state 1 for an empty
     * one. A null list would throw at size().
     */
    private void updateRecommendState(List<ProductBean> products) {
        if (products.size() > 0) {
            recommendExceptionView.setVisibility(View.VISIBLE);
            recommendExceptionView.showState(0);
        } else {
            recommendExceptionView.setVisibility(View.VISIBLE);
            recommendExceptionView.showState(1);
        }
    }


    /**
     * Sends a request with no parameters. ProductListCallback gets this activity, the type from
     * ProductListTypeReference, and the flags false and true.
     */
    final void loadRecommendProducts() {
        RequestClient req = new RequestClient(context, null);
        req.get(ApiUrls.PRODUCT_LIST, new ProductListCallback(this, context, new ProductListTypeReference(this).getType(), false, true));
    }

    /**
     * Asks the core application to finish every activity except the main one before posting the
     * string, so that step is requested before any subscriber receives the event.
     */
    final void postCartEvent(String event) {
        CoreApplication.getInstance(context).finishActivitiesExceptMain();
        EventBus.getDefault().post(event);
    }

    /**
     * Every String posted on EventBus reaches this method. Only "NOT_PAY" shows a toast; any other
     * value is ignored.
     */
    public void onEventMainThread(String errMsg) {
        if (TextUtils.equals(errMsg, "NOT_PAY")) {
            showToast("商品已保存在个人订单");
        }
    }

}
