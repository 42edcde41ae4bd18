/*
 * Covers the search landing and the results screen. searchFromHome logs in and follows the home
 * title button to SearchActivity. search types a keyword and fires the keyboard's search action,
 * either from the landing or in place on a results screen. tap serves lists that react to raw
 * touch events rather than to performClick, and the product tests use it too.
 */
package com.welmelor.caiiyuan.ui.product;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.welmelor.caiiyuan.AppTest;
import com.welmelor.caiiyuan.Await;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.bean.HotSearchBean;
import com.welmelor.caiiyuan.ui.home.MainActivity;

import org.junit.Test;

import java.time.Duration;

import shopserver.ShopServer;

/** Search: the landing with hot words and hot sales, and the results of a keyword. */
public class SearchTest extends AppTest {

    /** A finger's tap on the view at (x, y), as a HorizontalListView reads it. */
    static void tap(View view, float x, float y) {
        // Measuring at exactly 480 by 240 and then laying out gives the view and its children
        // positions, so the touch point (x, y) can land on a child.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(240, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 240);
        long now = SystemClock.uptimeMillis();
        // Down and up at the same point 50 ms apart is a tap, not a scroll; idling the main looper
        // for a second lets click handling that was posted with a delay run before the caller
        // checks.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private SearchActivity searchFromHome() {
        login("13900000021");
        MainActivity main = start(MainActivity.class);
        main.getLocalActivityManager().getActivity("HomePageActivity").findViewById(R.id.title_btn_1).performClick();
        Intent intent = shadowOf(app()).getNextStartedActivity();
        SearchActivity search = start(SearchActivity.class, intent);
        Await.requests();
        return search;
    }

    private static SearchResultActivity search(Activity from, String keyword) {
        EditText input = from.findViewById(R.id.keyword_input);
        input.setText(keyword);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Await.requests();
        // A search from the landing starts a new results activity, while a search from a results
        // screen reloads that same screen, so the result is either the caller or the next activity
        // started.
        SearchResultActivity results = from instanceof SearchResultActivity
                ? (SearchResultActivity) from : (SearchResultActivity) next(from);
        Await.requests();
        return results;
    }

    @Test
    public void searchLandingShowsHotWordsAndHotSalesThatOpenTheirProduct() {
        SearchActivity search = searchFromHome();

        AdapterView<?> words = search.findViewById(R.id.hot_search_grid);
        assertEquals(6, words.getAdapter().getCount());
        assertEquals("苹果", ((HotSearchBean) words.getAdapter().getItem(0)).getKeyword());
        AdapterView<?> hot = search.findViewById(R.id.search_hot_sale_list);
        assertEquals(7, hot.getAdapter().getCount());
        assertEquals(View.VISIBLE, search.findViewById(R.id.hot_sale_layout).getVisibility());

        // Tapping the first hot-sale item starts the detail of product 1001; clicking the keyword
        // of the hot-word grid's first child starts the results screen with that keyword.
        tap(hot, 10, 10);

        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1001", detail.getStringExtra("productId"));

        ((ViewGroup) words).getChildAt(0).findViewById(R.id.home_product_keyword_text).performClick();
        Intent results = shadowOf(search).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), results.getComponent().getClassName());
        assertEquals("苹果", results.getStringExtra("keyword"));
    }

    @Test
    public void keywordSearchListsTheMatchingProducts() {
        // The keyword has spaces inside it and at both ends, yet it reaches the server as 苹果, so
        // every space is removed, not only those at the ends.
        SearchResultActivity results = search(searchFromHome(), " 苹 果 ");

        assertEquals("苹果", ShopServer.get().lastParams("/api/search/products").get("kw"));
        ListView rows = ((PullToRefreshListView) results.findViewById(R.id.list)).getRefreshableView();
        // The results adapter holds one product, yet its row is read at position 1 of the
        // ListView's own adapter, which has one entry ahead of the products; the item click at
        // position 1 picks that same product.
        assertEquals(1, results.adapter.getCount());
        assertEquals("红富士苹果", ((TextView) rows.getAdapter().getView(1, null, rows)
                .findViewById(R.id.product_detail_product_name)).getText().toString());
        rows.performItemClick(null, 1, 0);
        assertEquals("1006", shadowOf(results).getNextStartedActivity().getStringExtra("productId"));
    }

    @Test
    public void aSearchInPlaceThatMatchesNothingShowsTheEmptyView() {
        // The second search runs in place on the existing results screen; its empty answer clears
        // the one earlier row and shows the no-data view.
        SearchResultActivity results = search(searchFromHome(), "鸡蛋");
        assertEquals(1, results.adapter.getCount());

        search(results, "榴莲");

        assertEquals("榴莲", ShopServer.get().lastParams("/api/search/products").get("kw"));
        assertEquals(0, results.adapter.getCount());
        assertEquals(View.VISIBLE, results.findViewById(R.id.v_nodata).getVisibility());
    }
}
