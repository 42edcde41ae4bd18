/*
 * Callback taking an int position through onFlyEnd.
 */
package com.welmelor.caiiyuan.widget;

public interface FlyCallback {
    public void onFlyEnd(int position);
}
