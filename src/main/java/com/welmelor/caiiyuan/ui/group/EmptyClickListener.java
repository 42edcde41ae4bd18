package com.welmelor.caiiyuan.ui.group;

import android.view.View;

import com.welmelor.caiiyuan.common.ActivityNavigator;

/**
 * "我的团为空": the empty page's button opens the list of group buys to join.
 */
class EmptyClickListener implements View.OnClickListener {
    final BaseGroupFragment fragment;

    EmptyClickListener(BaseGroupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.openWebPage(fragment.getActivity(), "", "group@group/groupList.html");
    }
}
