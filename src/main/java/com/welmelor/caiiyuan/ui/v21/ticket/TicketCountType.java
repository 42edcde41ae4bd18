package com.welmelor.caiiyuan.ui.v21.ticket;

import com.alibaba.fastjson.TypeReference;
import com.galvolin.core.net.WelmelorListBean;
import com.welmelor.caiiyuan.bean.ResponseBean;

/**
 * "promotion.count,promotion.count" 的返回: one answer per method in value, each with its count.
 */
class TicketCountType extends TypeReference<WelmelorListBean<ResponseBean>> {
    final TicketV21Activity activity;

    TicketCountType(TicketV21Activity activity) {
        this.activity = activity;
    }
}
