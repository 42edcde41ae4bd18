/*
 * Fastjson type token for parsing JSON into WebBean, which also keeps the JSNativeMethod it was
 * constructed with.
 */
package com.galvolin.core.ui;

import com.alibaba.fastjson.TypeReference;
import com.galvolin.core.bean.WebBean;

class HeaderShareWebBeanTypeRef extends TypeReference<WebBean> {

    final JSNativeMethod method;

    HeaderShareWebBeanTypeRef(JSNativeMethod method) {
        this.method = method;
    }
}
