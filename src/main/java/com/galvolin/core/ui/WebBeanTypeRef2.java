package com.galvolin.core.ui;

import com.alibaba.fastjson.TypeReference;
import com.galvolin.core.bean.WebBean;

class WebBeanTypeRef2 extends TypeReference<WebBean> {

    final JSNativeMethod method;

    WebBeanTypeRef2(JSNativeMethod method) {
        this.method = method;
    }
}
