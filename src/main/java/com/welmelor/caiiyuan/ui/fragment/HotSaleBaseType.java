/*
 * Fastjson type token for BaseBean that also holds a reference to a HotSaleProductFragment.
 */
package com.welmelor.caiiyuan.ui.fragment;

import com.alibaba.fastjson.TypeReference;
import com.galvolin.core.net.BaseBean;

class HotSaleBaseType extends TypeReference<BaseBean> {

    final HotSaleProductFragment fragment;

    HotSaleBaseType(HotSaleProductFragment hotSaleProductFragment) {
        fragment = hotSaleProductFragment;
    }

}
