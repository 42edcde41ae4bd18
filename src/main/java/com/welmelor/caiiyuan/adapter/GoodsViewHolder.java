/*
 * Holds the views of one shopping-cart row, set by xUtils injection from the annotated ids,
 * together with the adapter that built it.
 */
package com.welmelor.caiiyuan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvolin.core.adapter.ViewHolder;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.welmelor.caiiyuan.R;

/**
 * 购物车列表ViewHolder
 */
class GoodsViewHolder extends ViewHolder {
    final GoodsAdapter goodsAdapter;

    public GoodsViewHolder(GoodsAdapter a, View rootView) {
        super(rootView);
        goodsAdapter = a;
    }

    /**
     * 商品图片
     */
    @ViewInject(R.id.item_thumbnail)
    ImageView thumbnailImage;
    /**
     * 商品标题
     */
    @ViewInject(R.id.item_title)
    TextView titleText;
    /**
     * 商品数量
     */
    @ViewInject(R.id.item_quantity)
    TextView quantityText;
    /**
     * 商品价格
     */
    @ViewInject(R.id.item_price)
    TextView priceText;
    /**
     * 购物车修改模块
     */
    @ViewInject(R.id.item_delete)
    ImageView deleteButton;
    /**
     * The decrease and increase click listeners read these buttons from the holder and hand them
     * to the adapter's edit call.
     */
    @ViewInject(R.id.item_decrease)
    ImageView decreaseButton;
    @ViewInject(R.id.item_increase)
    ImageView increaseButton;
    /**
     * Root view of the row, bound from the sku_item id.
     */
    @ViewInject(R.id.sku_item)
    View itemView;
    /**
     * Divider line of the row, bound from the goods_divider id.
     */
    @ViewInject(R.id.goods_divider)
    View divider;
}
