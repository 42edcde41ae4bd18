/*
 * Swaps the list that PullToRefreshListView wraps. The library asks createListView for its list,
 * and this override answers with a MaterialListView.
 */
package com.galvolin.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.dexafree.materialList.view.MaterialListView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * The pull-to-refresh list of BaseMaterialListActivity: its refreshable view is a list of cards.
 */
public class PullToRefreshMaterialListView extends PullToRefreshListView {

	public PullToRefreshMaterialListView(Context context) {
		super(context);
	}

	public PullToRefreshMaterialListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected ListView createListView(Context context, AttributeSet attrs) {
		// Built with the same attributes the library passes in here.
		return new MaterialListView(context, attrs);
	}
}
