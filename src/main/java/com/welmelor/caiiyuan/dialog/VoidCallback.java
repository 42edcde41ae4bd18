/*
 * Callback that takes no arguments and returns nothing, run through execute.
 */
package com.welmelor.caiiyuan.dialog;

/**
 * 无返回值的回调
 */
public interface VoidCallback {
    public void execute();
}
