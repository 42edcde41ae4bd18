/*
 * Gives fastjson the full ResponseBean type, through TypeReference's generic parameter, for
 * parsing the reply request's answer.
 */
package com.welmelor.caiiyuan.dialog;

import com.alibaba.fastjson.TypeReference;
import com.welmelor.caiiyuan.bean.ResponseBean;

/**
 * 回复接口的返回类型
 */
class ReplyResultType extends TypeReference<ResponseBean> {
    final ReplyDialog dialog;

    ReplyResultType(ReplyDialog dialog) {
        this.dialog = dialog;
    }
}
