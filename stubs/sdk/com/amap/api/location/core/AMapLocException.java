/*
 * Stand-in for AMap's AMapLocException (not available): the outcome of a location request;
 * error code 0 means a location was found.
 */
package com.amap.api.location.core;

public class AMapLocException extends Exception {

    private final int errorCode;

    public AMapLocException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
