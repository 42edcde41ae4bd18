/*
 * A single-method test over a category and action string pair, which Tracker calls.
 */
package com.welmelor.caiiyuan.track;

/**
 * 判断一次埋点是否满足上报条件
 */
public interface Condition {
    public boolean check(String category, String action);
}
