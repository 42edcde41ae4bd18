package com.welmelor.caiiyuan.bean;

import com.galvolin.core.bean.Bean;

/**
 * 描述:支付渠道
 */
public class PayChannelBean extends Bean {

}
