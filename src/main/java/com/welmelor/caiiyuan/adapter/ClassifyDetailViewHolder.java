/*
 * Holds the views of one row in the group detail list, together with the adapter that built it;
 * the annotated fields are set by xUtils view injection from their layout ids, not by the
 * constructor.
 */
package com.welmelor.caiiyuan.adapter;

import android.view.View;

import com.galvolin.core.adapter.ViewHolder;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.widget.WelmeLorRectProductInfoView;
import com.welmelor.caiiyuan.widget.WelmeLorSquareProductInfoView;

/**
 * 分组详情列表ViewHolder
 */
class ClassifyDetailViewHolder extends ViewHolder {
    final ClassifyDetailAdapter classifyDetailAdapter;

    /**
     * Keeps the owning adapter so code working on this row can reach back to it.
     */
    public ClassifyDetailViewHolder(ClassifyDetailAdapter a, View rootView) {
        super(rootView);
        classifyDetailAdapter = a;
    }

    /**
     * 竖版商品单元模块
     */
    @ViewInject(R.id.item_image)
    View itemImage;
    /**
     * Product info view for the vertical cell, next to the image view above.
     */
    @ViewInject(R.id.product_prop_infoILSRect)
    WelmeLorRectProductInfoView rectProductView;

    /**
     * 横版商品单元模块
     */
    @ViewInject(R.id.product_prop_infoILSSquare)
    WelmeLorSquareProductInfoView squareProductView;
}
