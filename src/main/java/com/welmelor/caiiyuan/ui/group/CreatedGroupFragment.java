/*
 * Group list tab that asks for the groups the user created, by sending TYPE_CREATED as optType.
 */
package com.welmelor.caiiyuan.ui.group;

/**
 * 我创建的
 */
public class CreatedGroupFragment extends BaseGroupFragment {

    @Override
    protected String getOptType() {
        return TYPE_CREATED;
    }
}
