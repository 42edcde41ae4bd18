/*
 * Captures BaseBean as a fastjson TypeReference so its getType() keeps the full type for a
 * JsonCallBack.
 */
package com.welmelor.caiiyuan.ui.order;

import com.alibaba.fastjson.TypeReference;
import com.galvolin.core.net.BaseBean;

class BaseTypeReference extends
        TypeReference<BaseBean> {

    final OrderDetailActivity activity;

    BaseTypeReference(OrderDetailActivity activity) {
        this.activity = activity;
    }
}
