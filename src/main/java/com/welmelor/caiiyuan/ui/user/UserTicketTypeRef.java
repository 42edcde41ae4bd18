/*
 * Fastjson TypeReference capturing JsonBean<TicketBean>, the single-coupon response that
 * UserTicketCallback handles after a code is submitted.
 */
package com.welmelor.caiiyuan.ui.user;

import com.alibaba.fastjson.TypeReference;
import com.galvolin.core.net.JsonBean;
import com.welmelor.caiiyuan.bean.TicketBean;

class UserTicketTypeRef extends TypeReference<JsonBean<TicketBean>> {
    final UserTicketActivity activity;

    UserTicketTypeRef(UserTicketActivity activity) {
        this.activity = activity;
    }
}
