/*
 * Two callbacks marking when a load begins and when it ends.
 */
package com.welmelor.caiiyuan.ui.fragment;

public interface LoadStateListener {

    void onLoadStart();

    void onLoadEnd();
}
