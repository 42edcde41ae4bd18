/*
 * Row holder for PDParamAdapter. It binds a product-detail parameter image and name text through
 * xUtils @ViewInject and keeps a back reference to the adapter.
 */
package com.welmelor.caiiyuan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvolin.core.adapter.ViewHolder;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.welmelor.caiiyuan.R;

class PDParamViewHolder extends ViewHolder {
    final PDParamAdapter adapter;

    @ViewInject(R.id.product_detail_param_image)
    ImageView paramImageView;

    @ViewInject(R.id.product_detail_param_text)
    TextView paramNameText;

    public PDParamViewHolder(PDParamAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
    }
}
