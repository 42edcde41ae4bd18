/*
 * Base for the group list tabs. Each subclass supplies only an optType code, and this class turns
 * it into a "group.list" request, parses the reply as a list of groups and shows it through a
 * GroupAdapter. initView also sets the empty-state text, image and a clickable action, and widens
 * the spacing between rows.
 */
package com.welmelor.caiiyuan.ui.group;

import android.view.View;
import android.widget.ListView;

import com.galvolin.core.adapter.AFBaseAdapter;
import com.galvolin.core.net.WelmelorListBean;
import com.galvolin.core.utils.DensityUtils;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.http.RequestParams;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.adapter.GroupAdapter;
import com.welmelor.caiiyuan.bean.GroupBean;
import com.welmelor.caiiyuan.ui.WelmeLorListFragment;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Base group fragment
 */
public abstract class BaseGroupFragment extends WelmeLorListFragment<GroupBean> {
    /**
     * 我参加的
     */
    public static final String TYPE_JOINED = "2";
    /**
     * 我发起的
     */
    public static final String TYPE_CREATED = "1";
    /**
     * 全部
     */
    public static final String TYPE_ALL = "0";

    /**
     * AllGroupFragment, CreatedGroupFragment and JoinedGroupFragment return TYPE_ALL, TYPE_CREATED
     * and TYPE_JOINED; the value is sent unchanged as the optType query parameter.
     */
    protected abstract String getOptType();

    @Override
    public void initView(View view) {
        super.initView(view);
        emptyText.setText("我的团为空");
        emptyImage.setImageResource(R.drawable.group_weikong);
        emptyActionView.setVisibility(View.VISIBLE);
        // The empty-state action is shown and wired to an EmptyClickListener that holds this
        // fragment.
        emptyActionView.setOnClickListener(new EmptyClickListener(this));

        // The casts reach the ListView inside the pull-to-refresh wrapper, and that ListView's
        // divider height is then set to this pixel value.
        int dp12 = DensityUtils.dip2px(context, 12.0F);
        ((ListView) ((PullToRefreshListView) (View) listView).getRefreshableView())
                .setDividerHeight(dp12);
    }

    @Override
    protected AFBaseAdapter createAdapter() {
        return new GroupAdapter(context);
    }

    @Override
    protected RequestParams createParams() {
        String optType = getOptType();
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("optType", optType);
        return params;
    }

    @Override
    protected String getApiMethod() {
        return "group.list";
    }

    @Override
    protected Type getResultType() {
        // The type token supplies the full generic list type, which a plain Class object cannot
        // express, for parsing the reply.
        return new GroupListTypeToken(this).getType();
    }

    @Override
    protected List parseList(WelmelorListBean bean) {
        // Returns the bean's value as an unchecked raw List of groups.
        return bean.getValue();
    }
}
