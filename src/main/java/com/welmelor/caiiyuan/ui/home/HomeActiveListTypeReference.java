/*
 * Captures JsonListBean<ActiveBean> through fastjson's TypeReference, so getType() can describe
 * the home activities response to a JSON callback.
 */
package com.welmelor.caiiyuan.ui.home;

import com.alibaba.fastjson.TypeReference;
import com.galvolin.core.net.JsonListBean;
import com.welmelor.caiiyuan.bean.ActiveBean;

class HomeActiveListTypeReference extends TypeReference<JsonListBean<ActiveBean>> {
    final HomePageActivity activity;

    HomeActiveListTypeReference(final HomePageActivity activity) {
        this.activity = activity;
    }
}
