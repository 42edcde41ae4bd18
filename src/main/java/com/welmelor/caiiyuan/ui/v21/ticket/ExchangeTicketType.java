/*
 * As a TypeReference subclass, it fixes ResponseBean as the type that fastjson decodes the
 * exchange answer into.
 */
package com.welmelor.caiiyuan.ui.v21.ticket;

import com.alibaba.fastjson.TypeReference;
import com.welmelor.caiiyuan.bean.ResponseBean;

/**
 * "promotion.exchange" 的返回码和提示
 */
class ExchangeTicketType extends TypeReference<ResponseBean> {
    final UseTicketFragment fragment;

    ExchangeTicketType(UseTicketFragment fragment) {
        this.fragment = fragment;
    }
}
