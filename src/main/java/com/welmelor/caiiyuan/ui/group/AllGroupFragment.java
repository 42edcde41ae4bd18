/*
 * Group list tab that asks for every group by sending TYPE_ALL as optType.
 */
package com.welmelor.caiiyuan.ui.group;

/**
 * 全部
 */
public class AllGroupFragment extends BaseGroupFragment {
    @Override
    protected String getOptType() {
        return TYPE_ALL;
    }
}
