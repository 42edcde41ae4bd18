/*
 * Click handler for a collect-list row that asks the adapter to remove the product at a fixed list
 * position from the collection.
 */
package com.welmelor.caiiyuan.adapter;

import android.view.View;

import com.welmelor.caiiyuan.bean.CollectBean;

class CollectRemoveClickListener implements View.OnClickListener {
    final CollectAdapter collectAdapter;
    final int position;

    /**
     * @param adapter the adapter
     * @param location the location
     */
    CollectRemoveClickListener(CollectAdapter adapter,int location) {
        this.collectAdapter = adapter;
        this.position = location;
    }

    @Override
    public void onClick(View v) {
        CollectBean bean = collectAdapter.getItem(position);
        // The bean is looked up by position, and its product id is sent as a string together with
        // that position.
        collectAdapter.removeCollection(String.valueOf(bean.getCollectionProduct().getProductId()), position);
    }
}
