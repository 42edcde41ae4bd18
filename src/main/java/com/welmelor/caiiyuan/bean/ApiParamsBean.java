package com.welmelor.caiiyuan.bean;

import com.galvolin.core.bean.Bean;

/**
 * 描述:商品列表的查询条件 (空即全部)
 */
public class ApiParamsBean extends Bean {

}
