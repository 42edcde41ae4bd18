/*
 * fastjson type token carrying the full JsonListBean<TimeBean> parameterised type.
 */
package com.welmelor.caiiyuan.cart;

import com.alibaba.fastjson.TypeReference;
import com.galvolin.core.net.JsonListBean;
import com.welmelor.caiiyuan.bean.TimeBean;

final class TimeListType extends TypeReference<JsonListBean<TimeBean>> {
}
