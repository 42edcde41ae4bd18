/*
 * Captures JsonBean<ShoppingCarBean> as a fastjson type token so that getType() keeps the full
 * generic type.
 */
package com.welmelor.caiiyuan.cart;

import com.alibaba.fastjson.TypeReference;
import com.galvolin.core.net.JsonBean;
import com.welmelor.caiiyuan.bean.ShoppingCarBean;

final class ShoppingCarResultType extends TypeReference<JsonBean<ShoppingCarBean>> {
}
