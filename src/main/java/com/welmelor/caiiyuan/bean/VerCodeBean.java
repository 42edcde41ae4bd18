package com.welmelor.caiiyuan.bean;

import com.galvolin.core.bean.Bean;

/**
 * 描述:验证码发送结果 (内容不读取)
 */
public class VerCodeBean extends Bean {

}
