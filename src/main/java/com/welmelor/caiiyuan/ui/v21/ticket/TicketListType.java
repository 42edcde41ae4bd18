/*
 * A plain Class object cannot express the nested generic WelmelorListBean<TicketBean>. This
 * subclass keeps that full type for fastjson at runtime.
 */
package com.welmelor.caiiyuan.ui.v21.ticket;

import com.alibaba.fastjson.TypeReference;
import com.galvolin.core.net.WelmelorListBean;
import com.welmelor.caiiyuan.bean.TicketBean;

/**
 * "promotion.list" 的返回: the coupons come in value.
 */
class TicketListType extends TypeReference<WelmelorListBean<TicketBean>> {
    final BaseTicketFragment fragment;

    TicketListType(BaseTicketFragment fragment) {
        this.fragment = fragment;
    }
}
