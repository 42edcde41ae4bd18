package com.galvolin.core.ui;

import com.alibaba.fastjson.TypeReference;
import com.galvolin.core.bean.WebBean;

class WebBeanTypeRef5 extends TypeReference<WebBean> {

    final JSNativeMethod method;

    WebBeanTypeRef5(JSNativeMethod method) {
        this.method = method;
    }
}
