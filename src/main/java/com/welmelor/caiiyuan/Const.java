package com.welmelor.caiiyuan;

/**
 * 方法名接口的返回码, and the keys of the messages a screen sends to the others.
 */
public final class Const {

    public static final int RESPONSE_SUCCESS_CODE = 0;

    public static final String KEY_MODULE = "module";
    public static final String KEY_ACTION = "action";
}
