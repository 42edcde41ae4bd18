/*
 * Fastjson type token for parsing into WebBean, which also keeps the JSNativeMethod it was
 * constructed with.
 */
package com.galvolin.core.ui;

import com.alibaba.fastjson.TypeReference;
import com.galvolin.core.bean.WebBean;

class LoginWebBeanTypeRef extends TypeReference<WebBean> {

    final JSNativeMethod method;

    LoginWebBeanTypeRef(JSNativeMethod method) {
        this.method = method;
    }
}
