package com.welmelor.caiiyuan.bean;

import com.galvolin.core.bean.Bean;

/**
 * 描述:收益分析Bean
 */
public class ProfitBean extends Bean {
}
