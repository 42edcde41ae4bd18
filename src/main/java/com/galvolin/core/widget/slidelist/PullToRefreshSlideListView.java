/*
 * Swaps the ListView that PullToRefreshListView wraps for an inner ListViewCompat subclass, built
 * through createListView. The inner class keeps two links back to this outer view. Each
 * over-scroll is reported to OverscrollHelper with the outer view as its target. Empty-view calls
 * go to the outer view, and setEmptyViewInternal is the way back to ListView's own method.
 */
package com.galvolin.core.widget.slidelist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.OverscrollHelper;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.internal.EmptyViewMethodAccessor;

/**
 * 可下拉刷新的侧滑列表: a PullToRefreshListView whose list is a ListViewCompat, so its rows may be
 * slide views.
 */
public class PullToRefreshSlideListView extends PullToRefreshListView {

    public PullToRefreshSlideListView(Context context) {
        super(context);
    }

    public PullToRefreshSlideListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshSlideListView(Context context, Mode mode) {
        super(context, mode);
    }

    @Override
    protected ListView createListView(Context context, AttributeSet attrs) {
        // Built with the attributes the library passes here.
        return new InternalSlideListView(context, attrs);
    }

    /**
     * Hands the empty view and the over-scroll on to the pull-to-refresh frame, as the library's
     * own list does.
     */
    class InternalSlideListView extends ListViewCompat implements EmptyViewMethodAccessor {

        InternalSlideListView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
                int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
            // The list's own over-scroll result is taken first and returned unchanged; the helper
            // call only adds the frame's response, taking x and y deltas in its own argument
            // order.
            final boolean returnValue = super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX,
                    scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
            OverscrollHelper.overScrollBy(PullToRefreshSlideListView.this, deltaX, scrollX, deltaY, scrollY,
                    isTouchEvent);
            return returnValue;
        }

        @Override
        public void setEmptyView(View emptyView) {
            // Sent to the outer view rather than ListView's method, so the pull-to-refresh frame
            // handles the empty view.
            PullToRefreshSlideListView.this.setEmptyView(emptyView);
        }

        @Override
        public void setEmptyViewInternal(View emptyView) {
            // The only route to ListView's own setEmptyView, since the public override above no
            // longer reaches it.
            super.setEmptyView(emptyView);
        }
    }
}
