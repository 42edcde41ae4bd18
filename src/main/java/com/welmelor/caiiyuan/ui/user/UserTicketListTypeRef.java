/*
 * Fastjson TypeReference capturing JsonListBean<TicketBean>, returned by
 * UserTicketActivity.getResultType for the coupon list response.
 */
package com.welmelor.caiiyuan.ui.user;

import com.alibaba.fastjson.TypeReference;
import com.galvolin.core.net.JsonListBean;
import com.welmelor.caiiyuan.bean.TicketBean;

class UserTicketListTypeRef extends TypeReference<JsonListBean<TicketBean>> {
    final UserTicketActivity activity;

    UserTicketListTypeRef(UserTicketActivity activity) {
        this.activity = activity;
    }
}
