/*
 * Group list tab that asks for the groups the user joined, by sending TYPE_JOINED as optType.
 */
package com.welmelor.caiiyuan.ui.group;

/**
 * 我参加的
 */
public class JoinedGroupFragment extends BaseGroupFragment {
    @Override
    protected String getOptType() {
        return TYPE_JOINED;
    }
}
