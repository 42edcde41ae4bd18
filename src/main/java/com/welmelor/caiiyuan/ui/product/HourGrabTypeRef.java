/*
 * Subclasses fastjson's TypeReference so the parameterized JsonListBean of HourGrapProductBean
 * type survives erasure at runtime.
 */
package com.welmelor.caiiyuan.ui.product;

import com.alibaba.fastjson.TypeReference;
import com.galvolin.core.net.JsonListBean;
import com.welmelor.caiiyuan.bean.HourGrapProductBean;

class HourGrabTypeRef extends TypeReference<JsonListBean<HourGrapProductBean>> {

    final HourGrabActivity activity;

    HourGrabTypeRef(HourGrabActivity hourGrabActivity) {
        this.activity = hourGrabActivity;
    }

}
