/*
 * Holds a login answer: the customer id, the user key, the flag, and the gateway's code, message
 * and token.
 */
package com.welmelor.caiiyuan.bean;

import com.galvolin.core.bean.Bean;

/**
 * 描述:登录结果, flag 为 1 表示新用户
 */
public class RegisterContentBean extends Bean {

    /**
     * customerId is a long defaulting to 0, so an unset id reads as 0, not null.
     */
    private long customerId;
    private String userKey;
    /**
     * flag defaults to 0, which is not the value 1 that the class comment gives for a new user.
     */
    private int flag;
    /** v14: the gateway's answer code and message, and the login token. */
    private int code;
    private String msg;
    /**
     * token stays null until setToken is called.
     */
    private String token;

    public long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(long customerId) {
        this.customerId = customerId;
    }

    public String getUserKey() {
        return userKey;
    }

    public void setUserKey(String userKey) {
        this.userKey = userKey;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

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

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
