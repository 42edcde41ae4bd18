/*
 * Captures JsonBean<LotteryBean> as a runtime Type via fastjson's TypeReference; the OrderActivity
 * reference does not affect it.
 */
package com.welmelor.caiiyuan.ui.order;

import com.alibaba.fastjson.TypeReference;
import com.galvolin.core.net.JsonBean;
import com.welmelor.caiiyuan.bean.LotteryBean;

class LotteryTypeReference extends TypeReference<JsonBean<LotteryBean>> {
    final OrderActivity activity;

    LotteryTypeReference(OrderActivity activity) {
        this.activity = activity;
    }
}
