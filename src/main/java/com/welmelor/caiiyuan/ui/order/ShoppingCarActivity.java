/*
 * Builds the shopping cart screen: the view fields are bound by resource id through ViewInject,
 * then initViews sets the title, attaches a goods adapter to the goods list, and fills the profit
 * list with four new ProductBean items before attaching its adapter.
 */
package com.welmelor.caiiyuan.ui.order;

import android.widget.Button;
import android.widget.TextView;

import com.galvolin.core.widget.NoScrollListview;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.adapter.GoodsAdapter;
import com.welmelor.caiiyuan.adapter.ProfitAdapter;
import com.welmelor.caiiyuan.bean.ProductBean;
import com.welmelor.caiiyuan.ui.WelmeLorActivity;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCarActivity extends WelmeLorActivity {
    //--------------控件-----------------------
    @ViewInject(R.id.total_price)
    private TextView totalPriceView;
    @ViewInject(R.id.count)
    private TextView totalCountView;
    @ViewInject(R.id.btn_checkout)
    private Button checkoutButton;
    @ViewInject(R.id.goods_list)
    private NoScrollListview goodsList;
    //--------------其他------------------------
    private GoodsAdapter goodsAdapter;
    @ViewInject(R.id.profit_list)
    private NoScrollListview profitList;
    private ProfitAdapter profitAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shopping_car;
    }

    @Override
    protected void initViews() {
        setTitle2("购物车");
        goodsAdapter = new GoodsAdapter(context);
        // The goods adapter gets no items here, so this method adds no rows to the goods list.
        goodsList.setAdapter(goodsAdapter);
        profitAdapter = new ProfitAdapter(context);
        // The profit adapter receives four default-constructed ProductBean objects before it is
        // attached to profitList.
        List<ProductBean> list = new ArrayList<>();
        list.add(new ProductBean());
        list.add(new ProductBean());
        list.add(new ProductBean());
        list.add(new ProductBean());
        profitAdapter.initItems(list);
        profitList.setAdapter(profitAdapter);
    }
}
