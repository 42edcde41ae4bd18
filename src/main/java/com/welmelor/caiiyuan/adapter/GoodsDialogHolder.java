/*
 * Row holder for the goods dialog list: each @ViewInject field is mapped to a view id in the row
 * layout, and the holder keeps its owning GoodsDialogAdapter so row code can reach it.
 */
package com.welmelor.caiiyuan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvolin.core.adapter.ViewHolder;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.welmelor.caiiyuan.R;

class GoodsDialogHolder extends ViewHolder {
    final GoodsDialogAdapter adapter;
    @ViewInject(R.id.dialog_goods_item_view)
    View itemView;
    @ViewInject(R.id.dialog_goods_item_icon)
    ImageView iconImage;
    @ViewInject(R.id.dialog_goods_item_check)
    ImageView checkImage;
    @ViewInject(R.id.dialog_goods_item_title_text)
    TextView titleText;
    @ViewInject(R.id.dialog_goods_item_subtitle_text)
    TextView subtitleText;
    @ViewInject(R.id.dialog_goods_item_price_text)
    TextView priceText;
    @ViewInject(R.id.dialog_divider)
    View dividerView;

    /**
     * The passed view is handed to the ViewHolder base as the row root.
     */
    public GoodsDialogHolder(GoodsDialogAdapter adapter, View convertView) {
        super(convertView);
        this.adapter = adapter;
    }
}
