/*
 * Fastjson TypeReference capturing JsonListBean<ProductBean>, returned by
 * TrackListActivity.getResultType for parsing the track list.
 */
package com.welmelor.caiiyuan.ui.user;

import com.alibaba.fastjson.TypeReference;
import com.galvolin.core.net.JsonListBean;
import com.welmelor.caiiyuan.bean.ProductBean;

class TrackListTypeRef extends TypeReference<JsonListBean<ProductBean>> {
    final TrackListActivity activity;

    TrackListTypeRef(TrackListActivity activity) {
        this.activity = activity;
    }
}
