/*
 * Fastjson type token for BaseBean that carries a reference to an HourGrabFragment.
 */
package com.welmelor.caiiyuan.ui.fragment;

import com.alibaba.fastjson.TypeReference;
import com.galvolin.core.net.BaseBean;

class HourGrabBaseType extends TypeReference<BaseBean> {

    final HourGrabFragment fragment;

    HourGrabBaseType(HourGrabFragment hourGrabFragment) {
        fragment = hourGrabFragment;
    }
}
