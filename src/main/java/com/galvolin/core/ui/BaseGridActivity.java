/*
 * Grid version of the collection activity. It supplies the common grid layout and, after the base
 * view binding, sets a grid-specific pull-to-refresh listener on the inherited list view.
 */
package com.galvolin.core.ui;

import android.widget.AbsListView;

import com.galvolin.core.R;
import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;

public abstract class BaseGridActivity<T> extends BaseCollectionActivity {

    @Override
    public int getLayoutId() {
        return R.layout.common_grid_layout;
    }

    @Override
    public PullToRefreshAdapterViewBase<AbsListView> createListView() {
        return listView;
    }

    @Override
    public void bindViews() {
        super.bindViews();
        listView.setOnRefreshListener(new GridActivityRefreshListener(this));
    }

}
