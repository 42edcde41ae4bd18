/*
 * Captures BaseBean as a fastjson TypeReference, held with a PayingActivity, so getType() can
 * drive JsonCallBack parsing.
 */
package com.welmelor.caiiyuan.ui.shoppingcart;

import com.alibaba.fastjson.TypeReference;
import com.galvolin.core.net.BaseBean;

class BaseTypeToken extends TypeReference<BaseBean> {
    final PayingActivity activity;

    BaseTypeToken(PayingActivity activity) {
        this.activity = activity;
    }

}
