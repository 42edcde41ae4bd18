package com.welmelor.caiiyuan.service;

import com.alibaba.fastjson.TypeReference;
import com.welmelor.caiiyuan.bean.HybridBean;

/**
 * "hybrid.get" 的返回类型: the answer carries the packages of the hybrid pages, one entry per
 * channel (HybridBean.maplist).
 */
class ServiceTypeToken extends TypeReference<HybridBean> {
    final HybridService service;

    ServiceTypeToken(HybridService service) {
        this.service = service;
    }
}
