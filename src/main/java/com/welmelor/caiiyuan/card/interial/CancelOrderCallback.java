/*
 * Handles the BaseBean response of a request whose success message reports the order as cancelled.
 * On success it shows a toast through the owning card and posts fresh OrderBean and UserCenterBean
 * events on the default EventBus. On error it shows the response's message.
 */
package com.welmelor.caiiyuan.card.interial;

import android.content.Context;

import com.galvolin.core.net.BaseBean;
import com.galvolin.core.net.JsonCallBack;
import com.welmelor.caiiyuan.bean.OrderBean;
import com.welmelor.caiiyuan.bean.UserCenterBean;
import com.ypy.eventbus.EventBus;

import java.lang.reflect.Type;

class CancelOrderCallback extends JsonCallBack<BaseBean> {

    final OrderCardItemView owner;

    CancelOrderCallback(OrderCardItemView ref, Context context, Type type, boolean showToast) {
        super(context, type, showToast);
        owner = ref;
    }

    @Override
    public void handleSuccess(BaseBean response) {
        owner.showToast("订单取消成功");
        // These posted beans are newly constructed and carry no data set here, so subscribers to
        // these event types receive them only as a signal.
        EventBus.getDefault().post(new OrderBean());
        EventBus.getDefault().post(new UserCenterBean());
    }

    @Override
    public void handleError(BaseBean response) {
        owner.showToast(response.getMsg());
    }
}
