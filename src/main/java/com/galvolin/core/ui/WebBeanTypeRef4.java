package com.galvolin.core.ui;

import com.alibaba.fastjson.TypeReference;
import com.galvolin.core.bean.WebBean;

class WebBeanTypeRef4 extends TypeReference<WebBean> {

    final JSNativeMethod method;

    WebBeanTypeRef4(JSNativeMethod method) {
        this.method = method;
    }
}
