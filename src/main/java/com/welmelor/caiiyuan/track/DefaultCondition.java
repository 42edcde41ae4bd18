/*
 * Returns false for any category and action, including null ones.
 */
package com.welmelor.caiiyuan.track;

/**
 * 默认条件：从不满足
 */
public class DefaultCondition implements Condition {
    @Override
    public boolean check(String category, String action) {
        return false;
    }
}
