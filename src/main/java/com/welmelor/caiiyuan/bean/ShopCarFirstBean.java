package com.welmelor.caiiyuan.bean;

import com.galvolin.core.bean.Bean;

/**
 * 服务端返回的Bean
 */
public class ShopCarFirstBean extends Bean {
}
