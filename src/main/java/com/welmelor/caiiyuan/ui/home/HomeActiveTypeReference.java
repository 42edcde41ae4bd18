/*
 * Another fastjson TypeReference for JsonListBean<ActiveBean>. Its getType() yields the same parse
 * type as HomeActiveListTypeReference.
 */
package com.welmelor.caiiyuan.ui.home;

import com.alibaba.fastjson.TypeReference;
import com.galvolin.core.net.JsonListBean;
import com.welmelor.caiiyuan.bean.ActiveBean;

class HomeActiveTypeReference extends TypeReference<JsonListBean<ActiveBean>> {
    final HomePageActivity activity;

    HomeActiveTypeReference(final HomePageActivity activity) {
        this.activity = activity;
    }
}
