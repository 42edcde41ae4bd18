/*
 * Callback interface with a single no-argument method, onRefresh, used to signal a refresh.
 */
package com.welmelor.caiiyuan.adapter;

/**
 * 刷新
 */
public interface ProfitRefreshListener {

    public void onRefresh();
}
