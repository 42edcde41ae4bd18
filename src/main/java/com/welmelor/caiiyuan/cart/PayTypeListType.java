/*
 * fastjson type token carrying the full JsonListBean<PayTypeBean> parameterised type.
 */
package com.welmelor.caiiyuan.cart;

import com.alibaba.fastjson.TypeReference;
import com.galvolin.core.net.JsonListBean;
import com.welmelor.caiiyuan.bean.PayTypeBean;

final class PayTypeListType extends TypeReference<JsonListBean<PayTypeBean>> {
}
