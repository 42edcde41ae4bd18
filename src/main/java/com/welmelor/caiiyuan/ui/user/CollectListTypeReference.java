/*
 * Captures JsonListBean<CollectBean> as a fastjson TypeReference so a collection list response
 * parses into CollectBean elements.
 */
package com.welmelor.caiiyuan.ui.user;

import com.alibaba.fastjson.TypeReference;
import com.galvolin.core.net.JsonListBean;
import com.welmelor.caiiyuan.bean.CollectBean;

class CollectListTypeReference extends TypeReference<JsonListBean<CollectBean>> {
    final CollectActivity activity;
    CollectListTypeReference(CollectActivity activity) {
        this.activity = activity;
    }
}
