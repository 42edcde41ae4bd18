/*
 * JsonCallBack for replies whose body parses as a plain BaseBean, holding the PayingActivity it
 * belongs to; context, target Type and the tip flag go straight to the base class.
 */
package com.welmelor.caiiyuan.ui.shoppingcart;

import android.content.Context;

import com.galvolin.core.net.BaseBean;
import com.galvolin.core.net.JsonCallBack;

import java.lang.reflect.Type;

class BaseResponseCallback extends JsonCallBack<BaseBean> {
    final PayingActivity activity;

    BaseResponseCallback(PayingActivity activity, Context context, Type type, boolean tip) {
        super(context, type, tip);
        this.activity = activity;
    }

    @Override
    public void handleSuccess(BaseBean response) {

    }

    @Override
    public void handleError(BaseBean response) {

    }
}
