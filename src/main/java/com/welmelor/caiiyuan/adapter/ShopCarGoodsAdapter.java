/*
 * Cart list adapter that wraps each row layout in a StaredSlideView, so the row can slide open to
 * a delete button. getView builds or reuses the slide view, stores it on the CartItem, and then
 * runs setItemView and setItemViewClickListener, which bind the item and attach the checkbox,
 * quantity and delete listeners. orderEdit, showLogoutDialog and deleteOrder are package-level
 * helpers that send colon-joined id strings to CartApi or ask the user to confirm a delete.
 */
package com.welmelor.caiiyuan.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.galvolin.core.adapter.AFBaseAdapter;
import com.galvolin.core.adapter.ViewHolder;
import com.galvolin.core.dialog.CommonDialog;
import com.galvolin.core.utils.DecimalUtils;
import com.galvolin.core.utils.ImageLoaderUtils;
import com.galvolin.core.widget.slidelist.SlideView;
import com.galvolin.core.widget.slidelist.StaredSlideView;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.bean.CartItem;
import com.welmelor.caiiyuan.bean.ProductBean;
import com.welmelor.caiiyuan.cart.CartApi;

public class ShopCarGoodsAdapter extends AFBaseAdapter<CartItem> {

    static int SELECT_TYPE = 1;
    static int MODITY_TYPE = 2;

    /**
     * 该布局是将SlideView作为根布局，并设置HolderView为它的子View。
     * @param position 位置
     * @param convertView 控件布局
     * @param parent
     * @return 返回填充后的View
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        StaredSlideView slideView = (StaredSlideView) convertView;
        ViewHolder holder = null;
        // A new row inflates the layout, makes it the slide view's content and builds the holder
        // from the slide view, so injected views are looked up inside the wrapped layout; the
        // holder is kept as the tag for reuse.
        if (slideView == null) {
            View itemView = inflater.inflate(getAdapterLayout(), null);
            slideView = new StaredSlideView(mContext);
            slideView.setContentView(itemView);
            holder = getHolder(slideView);
            slideView.setOnSlideListener(new ShopCarSlideListener(this));
            slideView.setTag(holder);
        } else {
            // A recycled row is taken to be a StaredSlideView built above, with its holder in the
            // tag.
            holder = (ViewHolder) convertView.getTag();
        }
        CartItem item = getItem(position);
        // The item must get its slide view before setItemView runs, since setItemView calls
        // setCanShrink on it; shrinking here closes a recycled row that was left open.
        item.slideView = slideView;
        item.slideView.shrink();

        slideView.setText("删除");

        setItemView(position, getItem(position), holder);
        setItemViewClickListener(position, holder);
        return slideView;
    }

    public ShopCarGoodsAdapter(Context context) {
        super(context);
    }

    @Override
    protected ViewHolder getHolder(View convertView) {
        return new ShopCarViewHolder(this, convertView);
    }

    /**
     * Holder填充数据， 这里主要是填充item的数据以及Item需要的单击事件监听设置
     * @param position 位置
     * @param model 数据bean类
     * @param holder 这个view的Holder
     */
    @Override
    protected void setItemView(final int position, final CartItem model, ViewHolder holder) {
        ShopCarViewHolder newHolder = (ShopCarViewHolder) holder;

        // The last row hides rootView, so with 4 items only position 3 does.
        if (position == getCount() - 1) {
            newHolder.rootView.setVisibility(View.GONE);
        } else {
            newHolder.rootView.setVisibility(View.VISIBLE);
        }
        if (model == null)
            return;
        // Stock is read before the product null check below, so a null product is treated as in
        // stock here. Zero stock greys out price and name.
        if (model.getNewProduct() != null && model.getNewProduct().getStock() == 0) {
            newHolder.countText.setTextColor(mContext.getResources().getColor(R.color.value_gray));
            newHolder.priceText.setTextColor(mContext.getResources().getColor(R.color.value_gray));
        } else {
            newHolder.countText.setTextColor(mContext.getResources().getColor(R.color.price));
            newHolder.priceText.setTextColor(mContext.getResources().getColor(R.color.title));
        }
        // Gifts hide the quantity buttons and show a "数量:" label, and do not slide open; other
        // rows slide to show "删除".
        if (model.isGift()) {
            newHolder.addButton.setVisibility(View.GONE);
            newHolder.minusButton.setVisibility(View.GONE);
            newHolder.nameText.setText("数量:" + model.getQuantity());
            newHolder.selectIcon.setVisibility(View.VISIBLE);
            model.slideView.setCanShrink(false);
        } else {
            newHolder.addButton.setVisibility(View.VISIBLE);
            newHolder.minusButton.setVisibility(View.VISIBLE);
            newHolder.nameText.setText(model.getQuantity() + "");
            newHolder.selectIcon.setVisibility(View.GONE);
            model.slideView.setCanShrink(true);
        }
        // As bound here, countText shows the price, priceText the product name and nameText the
        // quantity; without a product the first two are cleared and the image falls back to
        // product_default.
        ProductBean product = model.getNewProduct();
        if (product != null) {
            newHolder.countText.setText("￥" + DecimalUtils.format(product.getCurrentSalesPrice(), 2));
            newHolder.priceText.setText(product.getProductName());
            ImageLoaderUtils.displayImage(mContext, product.getMainImageUrl(), newHolder.giftIcon, R.drawable.product_default);
        } else {
            newHolder.countText.setText("");
            newHolder.priceText.setText("");
            ImageLoaderUtils.displayImage(mContext, null, newHolder.giftIcon, R.drawable.product_default);
        }
        if (model.getSelected() == 1) {
            newHolder.checkBox.setChecked(true);
        } else {
            newHolder.checkBox.setChecked(false);
        }

        // This runs after the selection check, so a gift row ends up checked and disabled whatever
        // its selected value, with the delete icon shown and the spec layout hidden.
        if (model.isGift()) {
            newHolder.checkBox.setButtonDrawable(R.drawable.image_checkbox_check);
            newHolder.deleteIcon.setVisibility(View.VISIBLE);
            newHolder.specLayout.setVisibility(View.GONE);
            newHolder.checkBox.setChecked(true);
            newHolder.checkBox.setFocusable(false);
            newHolder.checkBox.setEnabled(false);
        } else {
            newHolder.checkBox.setButtonDrawable(R.drawable.image_checkbox_selector);
            newHolder.deleteIcon.setVisibility(View.GONE);
            newHolder.specLayout.setVisibility(View.VISIBLE);
            newHolder.checkBox.setFocusable(true);
            newHolder.checkBox.setEnabled(true);
        }

        // The checkbox listener is rebuilt on each bind, so it refers to this row's current item
        // and holder.
        newHolder.checkBox.setOnClickListener(new ShopCarEditClickListener(this, model, newHolder));
    }

    /**
     * 设置这个item的单击事件
     */
    @Override
    protected void setItemViewClickListener(final int position, ViewHolder holder) {
        // The add, minus and divider listeners are recreated on every bind for the item at this
        // position; the divider carries the delete listener.
        ShopCarViewHolder newHolder = (ShopCarViewHolder) holder;
        CartItem model = getItem(position);
        newHolder.addButton.setOnClickListener(new ShopCarAddClickListener(this, model, newHolder));
        newHolder.minusButton.setOnClickListener(new ShopCarMinusClickListener(this, model, newHolder));
        newHolder.divider.setOnClickListener(new ShopCarDeleteClickListener(this,model));
    }

    final void orderEdit(View view, String itemId, long productId, int qty, int flag, String type) {
        // The triggering view is disabled before the request and passed to ShopCarRequestCallback;
        // nothing in this method turns it back on.
        view.setEnabled(false);
        StringBuffer productIds = new StringBuffer();
        // The change is one "productId:itemId:qty" entry, so productId 1001, itemId "a7" and qty 3
        // give "1001:a7:3".
        productIds.append(productId + ":" + itemId + ":" + qty);

        Log.e("productIds", productIds.toString());
        CartApi.changeCartItemsWithExchange(mContext, productIds.toString(), flag, type,
                new ShopCarRequestCallback(this, view));
    }


    /**
     * Shows a confirm dialog with an empty title and cancel and delete buttons; the product and
     * item ids go to ShopCarDialogListener, which handles the buttons.
     */
    final void showLogoutDialog(long productId, int itemId) {
        String strTitle = "";
        String strMessage = "确定删除此商品吗?";
        String strLeftText = "取消";
        String strRightText = "删除";
        CommonDialog dialog = new CommonDialog(mContext, strTitle, strMessage, strLeftText, strRightText);
        dialog.setListener(new ShopCarDialogListener(this, productId, itemId));
        dialog.show();
    }

    final  void deleteOrder(long productId, int itemId) {
        StringBuffer productIds = new StringBuffer();
        // Builds a "productId:itemId" entry, so 1001 and 7 give "1001:7"; the null callback means
        // no result is handled here.
        productIds.append(productId + ":" +itemId);
        CartApi.deleteCartItems(mContext, productIds.toString(), null);
    }

    /**
     * Not assigned in this class; it is package-visible for other classes in this package.
     */
    SlideView mLastSlideViewWithStatusOn;

    /**
     * 设置Item布局
     */
    @Override
    protected int getAdapterLayout() {
        return R.layout.adapter_shop_car_goods;
    }
}
