/*
 * List version of the collection fragment. It supplies the common list layout, returns the
 * inherited listView as the refreshable view, and attaches a list refresh listener once the base
 * initViews has run.
 */
package com.galvolin.core.ui;

import android.view.View;
import android.widget.AbsListView;

import com.galvolin.core.R;
import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;

public abstract class BaseListFragment<T> extends BaseCollectionFragment {

    @Override
    public int getLayoutId() {
        return R.layout.common_list_layout;
    }

    @Override
    public PullToRefreshAdapterViewBase<AbsListView> createListView() {
        return listView;
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        listView.setOnRefreshListener(new ListFragmentRefreshListener(this));
    }

}
