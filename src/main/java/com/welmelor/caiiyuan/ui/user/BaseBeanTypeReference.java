/*
 * Captures BaseBean as a fastjson TypeReference, matching the BaseBean result type of
 * ModifyInfoCallback.
 */
package com.welmelor.caiiyuan.ui.user;

import com.alibaba.fastjson.TypeReference;
import com.galvolin.core.net.BaseBean;

class BaseBeanTypeReference extends TypeReference<BaseBean> {
    final ModifyInfoActivity activity;
    BaseBeanTypeReference(ModifyInfoActivity activity) {
        this.activity = activity;
    }
}
