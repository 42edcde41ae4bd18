/*
 * Screen that lists the members of one group. It reads GROUP_ID from the launching intent and
 * sends it as groupId in a "group.members" request. It then parses the reply with a member-list
 * type token and shows the rows through a GroupMemberAdapter.
 */
package com.welmelor.caiiyuan.ui.group;

import com.galvolin.core.adapter.AFBaseAdapter;
import com.galvolin.core.net.WelmelorListBean;
import com.lidroid.xutils.http.RequestParams;
import com.welmelor.caiiyuan.adapter.GroupMemberAdapter;
import com.welmelor.caiiyuan.ui.WelmeLorListActivity;

import java.lang.reflect.Type;
import java.util.List;

/**
 * GroupMemberActivity
 */
public class GroupMemberActivity extends WelmeLorListActivity {
    @Override
    public void initViews() {
        super.initViews();
        setTitle2("参团成员");
    }

    @Override
    protected AFBaseAdapter createAdapter() {
        return new GroupMemberAdapter(context);
    }

    @Override
    protected RequestParams createParams() {
        // Gives -1 when the intent has no GROUP_ID, and that value is still sent as groupId=-1.
        int groupId = getIntent().getIntExtra("GROUP_ID", -1);
        RequestParams params = new RequestParams();
        // Concatenating with an empty string turns the int into decimal text, for example 42 into
        // "42".
        params.addQueryStringParameter("groupId", "" + groupId);
        return params;
    }

    @Override
    protected String getApiMethod() {
        return "group.members";
    }

    @Override
    protected Type getResultType() {
        return new MemberListTypeToken(this).getType();
    }

    @Override
    protected List parseList(WelmelorListBean bean) {
        return bean.getValue();
    }
}
