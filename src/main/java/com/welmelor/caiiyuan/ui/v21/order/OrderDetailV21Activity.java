/*
 * Shows one order's details as a web page, with the title set by initWidgets.
 */
package com.welmelor.caiiyuan.ui.v21.order;

import android.util.Log;

import com.welmelor.caiiyuan.common.ActivityNavigator;
import com.welmelor.caiiyuan.ui.WelmeLorWebActivity;

public class OrderDetailV21Activity extends WelmeLorWebActivity {

    @Override
    protected String getUrl() {

        // The intent's "orderNo" goes into the saleNo query parameter; if the extra is missing,
        // concatenation gives "?saleNo=null".
        String str = "?saleNo=" + getIntent().getStringExtra("orderNo");
        Log.e("params", str + ActivityNavigator.getWebUrl("order@order/orderDetail.html") + str) ;

        return ActivityNavigator.getWebUrl("order@order/orderDetail.html") + str;
    }

    @Override
    protected void initWidgets() {
        setTitle2("订单详情");
    }

}
