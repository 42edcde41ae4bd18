package com.galvolin.core.ui;

import com.alibaba.fastjson.TypeReference;
import com.galvolin.core.bean.WebBean;

class WebBeanTypeRef1 extends TypeReference<WebBean> {

    final JSNativeMethod method;

    WebBeanTypeRef1(JSNativeMethod method) {
        this.method = method;
    }
}
