/*
 * Holds the views of one SalesEndDialogAdapter row, a tag, an icon, two description texts and the
 * lines above and below, each bound through xUtils ViewInject. It also keeps the adapter and
 * passes the row root to the base ViewHolder.
 */
package com.welmelor.caiiyuan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvolin.core.adapter.ViewHolder;
import com.lidroid.xutils.view.annotation.ViewInject;

class SalesEndDialogViewHolder extends ViewHolder {
    final SalesEndDialogAdapter adapter;

    // 商品标签
    @ViewInject(2131165674)
    ImageView tagView;

    // 上横线
    @ViewInject(2131165358)
    View topLine;

    // 图标
    @ViewInject(2131165360)
    ImageView imageView;

    // 标签描述1
    @ViewInject(2131165362)
    TextView titleText;

    // 标签描述2
    @ViewInject(2131165363)
    TextView subtitleText;

    // 下横线
    @ViewInject(2131165427)
    View bottomLine;

    public SalesEndDialogViewHolder(SalesEndDialogAdapter adapter, View viewRoot) {
        super(viewRoot);
        this.adapter = adapter;
    }
}
