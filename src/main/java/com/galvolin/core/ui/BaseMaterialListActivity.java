/*
 * Shows paged data as material cards instead of through an AFBaseAdapter. The subclass's
 * createCard turns each loaded item into a card, and the card is added to the MaterialListView
 * inside the pull-to-refresh wrapper. onDataLoaded uses the page size to decide whether pulling up
 * may load more. A refresh installs a fresh card adapter, so old cards are dropped before the new
 * page is added.
 */
package com.galvolin.core.ui;

import android.widget.AbsListView;

import com.galvolin.core.R;
import com.galvolin.core.adapter.AFBaseAdapter;
import com.galvolin.core.card.DataCard;
import com.dexafree.materialList.controller.MaterialListViewAdapter;
import com.dexafree.materialList.view.IMaterialView;
import com.dexafree.materialList.view.MaterialListView;
import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.List;

public abstract class BaseMaterialListActivity<T> extends BaseListActivity {

    @Override
    public int getLayoutId() {
        return R.layout.common_material_list_layout;
    }

    @Override
    public PullToRefreshAdapterViewBase<AbsListView> createListView() {
        return listView;
    }

    /**
     * pos is the item's index within the current page, not across pages, because addCards counts
     * from zero for each batch.
     */
    protected abstract DataCard<T> createCard(T bean, int pos);

    @Override
    public void bindViews() {
        super.bindViews();
        MaterialListView list = (MaterialListView) listView.getRefreshableView();
        list.setAdapter(new MaterialListViewAdapter(context));
        list.setCardAnimation(IMaterialView.CardAnimation.SWING_BOTTOM_IN);
    }

    @Override
    @Deprecated
    protected AFBaseAdapter createAdapter() {
        // Cards go through the MaterialListViewAdapter set in bindViews, so no list adapter is
        // built here.
        return null;
    }

    @Override
    protected void onDataLoaded(List data) {
        loading = false;
        listView.onRefreshComplete();
        showStateView(listView);
        if (data != null && data.size() > 0) {
            if (refreshing) {
                // A new adapter starts with no cards, so a refresh replaces the old pages instead
                // of appending to them.
                setupAdapter();
            }
            addCards(data);
            // A short page means no more data. With pageSize 10 and 4 items on page 2, pull-up
            // loading is turned off and the all-loaded toast shows; on page 1 the toast is
            // skipped.
            if (data.size() < pageSize) {
                listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                if (pageIndex != 1) {
                    showToast("数据已全部加载");
                }
            } else {
                listView.setMode(PullToRefreshBase.Mode.BOTH);
            }

        } else {
            MaterialListView list = (MaterialListView) listView.getRefreshableView();
            // An empty page after earlier cards, outside a refresh, just marks the end of the
            // data; otherwise the list is cleared and the empty view shown.
            if (list.getAdapter().getCount() > 0 && !refreshing) {
                listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                showToast("数据已全部加载");
            } else {
                listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                setupAdapter();
                showInList(emptyView);
            }
        }
        refreshing = false;
        // Advanced after every result, whether empty or not.
        pageIndex++;
    }

    private void addCards(List<T> data) {
        MaterialListView list = (MaterialListView) listView.getRefreshableView();
        if(data==null||data.size()==0){
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            list.add(createCard(data.get(i),i));
        }

    }

    private void setupAdapter() {
        ((MaterialListView) listView.getRefreshableView()).setAdapter(new MaterialListViewAdapter(context));
    }
}
