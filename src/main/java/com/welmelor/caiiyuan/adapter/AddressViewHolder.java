/*
 * Holds the views of one AddressAdapter row and the adapter that created it. Each view field is
 * tied to a view id by the xUtils ViewInject annotation, and the constructor passes the row root
 * to the base ViewHolder.
 */
package com.welmelor.caiiyuan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvolin.core.adapter.ViewHolder;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 地址管理
 */
class AddressViewHolder extends ViewHolder {
    final AddressAdapter adapter;

    // 容器
    @ViewInject(2131165250)
    View container;

    @ViewInject(2131165251)
    TextView nameText;

    @ViewInject(2131165252)
    TextView phoneText;

    // 默认地址
    @ViewInject(2131165253)
    TextView defaultText;

    @ViewInject(2131165254)
    TextView addressText;

    @ViewInject(2131165255)
    ImageView editIcon;

    @ViewInject(2131165256)
    ImageView deleteIcon;

    /**
     * Divider under the row.
     */
    @ViewInject(2131165427)
    View divider;

    public AddressViewHolder(AddressAdapter adapter, View viewRoot) {
        super(viewRoot);
        this.adapter = adapter;
    }


}
