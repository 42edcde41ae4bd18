package com.galvolin.core.ui;

import com.alibaba.fastjson.TypeReference;
import com.galvolin.core.bean.WebBean;

class WebBeanTypeRef3 extends TypeReference<WebBean> {

    final JSNativeMethod method;

    WebBeanTypeRef3(JSNativeMethod method) {
        this.method = method;
    }
}
