/*
 * As a TypeReference subclass, it fixes ResponseBean as the type that fastjson decodes the
 * clear-history answer into.
 */
package com.welmelor.caiiyuan.ui.v21.ticket;

import com.alibaba.fastjson.TypeReference;
import com.welmelor.caiiyuan.bean.ResponseBean;

/**
 * "promotion.history.clear" 的返回码和提示
 */
class ClearHistoryType extends TypeReference<ResponseBean> {
    final HistoryTicketActivity activity;

    ClearHistoryType(HistoryTicketActivity activity) {
        this.activity = activity;
    }
}
