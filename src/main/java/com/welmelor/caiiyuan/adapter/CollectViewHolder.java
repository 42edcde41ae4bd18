/*
 * Holds the views of one row in the collect list, set by xUtils injection from the annotated ids,
 * plus the adapter that built it.
 */
package com.welmelor.caiiyuan.adapter;

import android.view.View;

import com.galvolin.core.adapter.ViewHolder;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.widget.WelmeLorRectProductInfoView;

/**
 * 收藏夹列表ViewHolder
 */
class CollectViewHolder extends ViewHolder {
    final CollectAdapter collectAdapter;

    public CollectViewHolder(CollectAdapter a, View rootView) {
        super(rootView);
        collectAdapter = a;
    }

    /**
     * Root view of the row item, bound from the sku_item id.
     */
    @ViewInject(R.id.sku_item)
    View itemImage;

    /**
     * 收藏信息
     */
    @ViewInject(R.id.huojia_info)
    WelmeLorRectProductInfoView rectProductView;
}
