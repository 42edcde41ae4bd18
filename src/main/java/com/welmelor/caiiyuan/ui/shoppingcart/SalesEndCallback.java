/*
 * Handles the sales-end check that comes before order building in OrderMakeActivity; the base
 * class gets both a tip flag and a dialog flag. A non-empty list of ended goods is shown in a
 * SalesEndDialog and stops the flow, while an empty or null list goes on to buildOrderRequest.
 */
package com.welmelor.caiiyuan.ui.shoppingcart;

import android.content.Context;

import com.galvolin.core.net.JsonCallBack;
import com.galvolin.core.net.JsonListBean;
import com.welmelor.caiiyuan.bean.GoodsSalesEndBean;
import com.welmelor.caiiyuan.dialog.SalesEndDialog;

import java.lang.reflect.Type;
import java.util.List;

class SalesEndCallback extends JsonCallBack<JsonListBean<GoodsSalesEndBean>> {
    final OrderMakeActivity activity;

    SalesEndCallback(OrderMakeActivity activity, Context context, Type type, boolean tip, boolean hasDialog) {
        super(context, type, tip, hasDialog);
        this.activity = activity;
    }

    @Override
    public void handleSuccess(JsonListBean<GoodsSalesEndBean> response) {
        List<GoodsSalesEndBean> noSales = response.getData();
        // Null and an empty list are treated the same. Only the dialog branch and the error path
        // call dismissProgress here; buildOrderRequest is called without it.
        if (noSales != null && noSales.size() > 0) {
            SalesEndDialog salesEndDialog = new SalesEndDialog(activity.context);
            salesEndDialog.refreshGoods(noSales);
            salesEndDialog.show();
            activity.dismissProgress();
        } else {
            activity.buildOrderRequest();
        }
    }

    @Override
    public void handleError(JsonListBean<GoodsSalesEndBean> response) {
        activity.showToast(response.getMsg());
        activity.dismissProgress();
    }
}
