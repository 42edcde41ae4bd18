package com.welmelor.caiiyuan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.galvolin.core.IdRes;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.time.Duration;

/** What a screen shows: its lists and texts, once a frame has laid them out. */
public final class Views {

    private Views() {
    }

    /** Lets the screen lay out and draw a frame, as the device does after a change. */
    public static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** The pull-to-refresh list of a list page. */
    public static ListView list(View page) {
        return ((PullToRefreshListView) page.findViewById(IdRes.list)).getRefreshableView();
    }

    public static int rows(ListView list) {
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
    }

    /** The row of the list's item at this position, as the list shows it. */
    public static View row(ListView list, int position) {
        return list.getChildAt(list.getHeaderViewsCount() + position - list.getFirstVisiblePosition());
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    public static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }
}
