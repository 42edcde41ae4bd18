/*
 * Shows a grid of hot-sale products taken from the fragment arguments. initData reads the
 * serializable "list" argument into HotSaleAdapter on the injected LineGridView.
 * HotSaleItemClickListener handles taps.
 */
package com.welmelor.caiiyuan.ui.v21.product;

import android.view.View;

import com.galvolin.core.widget.LineGridView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.adapter.HotSaleAdapter;
import com.welmelor.caiiyuan.ui.WelmeLorFragment;

import java.util.ArrayList;

public class HotSaleFragment extends WelmeLorFragment {

    @ViewInject(R.id.my_girdview)
    private LineGridView gridView;
    HotSaleAdapter adapter;

    @Override
    protected void initView(View view) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.hot_sale_fragment;
    }

    @Override
    protected void initData() {
        adapter = new HotSaleAdapter(context);
        // The caller must put "list" in the arguments, because getArguments is dereferenced
        // directly.
        ArrayList list = (ArrayList) getArguments().getSerializable("list");
        adapter.initItems(list);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new HotSaleItemClickListener(this));
    }
}
