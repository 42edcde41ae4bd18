/*
 * Handles the response to ProfitBackActivity's records request. On success it tells the activity's
 * profitAdapter to redraw and shows a confirmation toast; an error is given no handling here.
 */
package com.welmelor.caiiyuan.ui.user;

import android.content.Context;

import com.galvolin.core.net.BaseBean;
import com.galvolin.core.net.JsonCallBack;

import java.lang.reflect.Type;

class ProfitBackCallback extends JsonCallBack<BaseBean> {
    final ProfitBackActivity activity;

    ProfitBackCallback(ProfitBackActivity activity, Context context, Type type, boolean flag) {
        super(context, type, flag);
        this.activity = activity;
    }

    @Override
    public void handleSuccess(BaseBean bean) {
        activity.profitAdapter.notifyDataSetChanged();
        activity.showToast("获取分红记录成功");
    }

    @Override
    public void handleError(BaseBean bean) {
    }
}
