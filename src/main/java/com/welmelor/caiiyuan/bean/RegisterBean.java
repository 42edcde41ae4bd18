package com.welmelor.caiiyuan.bean;

import com.galvolin.core.bean.Bean;

/**
 * 描述:设置或重置密码的结果 (内容不读取)
 */
public class RegisterBean extends Bean {

}
