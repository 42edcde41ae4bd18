/*
 * Holds an int code, a message and an int count. ReplyResponseHandler compares code with
 * Const.RESPONSE_SUCCESS_CODE and shows msg in a toast when they differ.
 */
package com.welmelor.caiiyuan.bean;

import com.galvolin.core.bean.Bean;

/**
 * 描述:方法名接口的返回码和提示
 */
public class ResponseBean extends Bean {

    /**
     * code defaults to 0 when it is never set.
     */
    private int code;
    private String msg;
    /** "promotion.count": how many coupons there are. */
    private int count;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
