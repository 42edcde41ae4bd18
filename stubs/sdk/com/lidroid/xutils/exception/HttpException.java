/*
 * Stand-in for xUtils 2 (not available): a failed exchange, with the HTTP status when there was one.
 */
package com.lidroid.xutils.exception;

public class HttpException extends Exception {

    private final int exceptionCode;

    public HttpException(int exceptionCode, String message, Throwable cause) {
        super(message, cause);
        this.exceptionCode = exceptionCode;
    }

    public int getExceptionCode() {
        return exceptionCode;
    }
}
