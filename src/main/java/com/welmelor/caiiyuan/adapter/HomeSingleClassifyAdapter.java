/*
 * Binds each ProductBean by handing the whole bean to the holder's productInfoView, which does the
 * per-field display. setEndLocationView keeps a view reference on the adapter. This adapter sets
 * no row click handling.
 */
package com.welmelor.caiiyuan.adapter;

import android.content.Context;
import android.view.View;

import com.galvolin.core.adapter.AFBaseAdapter;
import com.galvolin.core.adapter.ViewHolder;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.bean.ProductBean;

public class HomeSingleClassifyAdapter extends AFBaseAdapter<ProductBean> {

    private View endLocationView;

    public HomeSingleClassifyAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getAdapterLayout() {
        return R.layout.item_home_single_classify_list;
    }

    @Override
    protected ViewHolder getHolder(View itemView) {
        return new HomeSingleClassifyHolder(this, itemView);
    }

    /**
     * Replaces any view stored earlier. Null is accepted as it stands.
     */
    public void setEndLocationView(View endLocationView) {
        this.endLocationView = endLocationView;
    }

    @Override
    protected void setItemView(int position, ProductBean item, final ViewHolder holder) {
        HomeSingleClassifyHolder h = (HomeSingleClassifyHolder) holder;
        h.productInfoView.setProductInfo(item);
    }

    @Override
    protected void setItemViewClickListener(int position, final ViewHolder holder) {
    }
}
