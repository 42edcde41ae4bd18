/*
 * fastjson type token giving BaseBean, used by EventReporter's callback.
 */
package com.welmelor.caiiyuan.cart;

import com.alibaba.fastjson.TypeReference;
import com.galvolin.core.net.BaseBean;

final class EventResultType extends TypeReference<BaseBean> {
}
