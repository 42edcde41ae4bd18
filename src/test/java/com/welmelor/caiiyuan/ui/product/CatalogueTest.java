/*
 * Exercises the catalogue under Robolectric against the test shop server. It covers the category
 * tab embedded in MainActivity, a category's product grid with paging and sort tabs, and the
 * hot-sale and hour-grab screens reached by intent action. Helpers read products straight from
 * adapters and build cells with getView. The pull-up listener is called by reflection in place of
 * a gesture. Server requests are awaited after each step, and the parameters last sent to the
 * category products endpoint show which sort and category were asked for.
 */
package com.welmelor.caiiyuan.ui.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.galvolin.core.IdRes;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.welmelor.caiiyuan.AppTest;
import com.welmelor.caiiyuan.Await;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.bean.ProductBean;
import com.welmelor.caiiyuan.ui.home.MainActivity;
import com.welmelor.caiiyuan.util.NavigationUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import shopserver.Shop;
import shopserver.ShopServer;

/** The catalogue: category tree, a category's products, sorted and paged, list and grid. */
public class CatalogueTest extends AppTest {

    static View cell(AdapterView<?> list, int position) {
        // Builds a fresh cell for position with no view to recycle; package-visible, like grid and
        // startAction.
        return list.getAdapter().getView(position, null, list);
    }

    /** What a pull up at the end of the list does: the list's own refresh listener. */
    @SuppressWarnings("unchecked")
    private static void pullUp(View list) throws ReflectiveOperationException {
        // Reads PullToRefreshBase's private mOnRefreshListener2 and calls its pull-up method with
        // the list itself, then awaits the page request. A library without that field makes
        // getDeclaredField throw.
        Field field = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener2");
        field.setAccessible(true);
        ((PullToRefreshBase.OnRefreshListener2<View>) field.get(list)).onPullUpToRefresh((PullToRefreshBase<View>) list);
        Await.requests();
    }

    static GridView grid(Activity activity, int id) {
        // The GridView inside the pull-to-refresh grid with this id.
        return ((PullToRefreshGridView) activity.findViewById(id)).getRefreshableView();
    }

    private Activity classifyTab() {
        MainActivity main = start(MainActivity.class);
        Await.requests();
        // The category screen runs as an embedded activity under the id ClassifyActivity, so it is
        // fetched from MainActivity's LocalActivityManager after the tab's requests finish.
        return main.getLocalActivityManager().getActivity("ClassifyActivity");
    }

    private static List<String> names(AdapterView<?> list) {
        List<String> names = new ArrayList<>();
        // Each item is read as a ProductBean; an adapter holding another type throws
        // ClassCastException.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(((ProductBean) list.getAdapter().getItem(i)).getProductName());
        }
        return names;
    }

    private static double price(AdapterView<?> list, int position) {
        return ((ProductBean) list.getAdapter().getItem(position)).getCurrentSalesPrice();
    }

    @Test
    public void categoryTreeShowsTodaysHotProductsThenSubCategoriesAndBrands() {
        Activity classify = classifyTab();
        ListView categories = classify.findViewById(R.id.classify_list);
        // Before any pick, the tree lists 6 categories and a 7-row side list. Picking category 1
        // hides that list and fills a 4-cell sub-category grid and a 2-cell brand grid.
        assertEquals(6, categories.getAdapter().getCount());
        assertEquals(7, ((ListView) classify.findViewById(R.id.sub_classify_list)).getAdapter().getCount());

        categories.performItemClick(cell(categories, 1), 1, 0);

        GridView subs = classify.findViewById(R.id.activity);
        assertEquals(4, subs.getAdapter().getCount());
        assertEquals(2, ((GridView) classify.findViewById(R.id.brand_grid)).getAdapter().getCount());
        assertEquals(View.GONE, classify.findViewById(R.id.sub_classify_list).getVisibility());
    }

    @Test
    public void subCategoryAndBrandOpenTheirProductLists() {
        login("13900000011");
        Activity classify = classifyTab();
        ListView categories = classify.findViewById(R.id.classify_list);
        categories.performItemClick(cell(categories, 2), 2, 0);

        // A brand image starts its list through the application with categoryId 201. Sub-category
        // cell 1 starts ClassifyDetailActivity from the tab, titled 苹果梨 and listing two products.
        cell(classify.findViewById(R.id.brand_grid), 0).findViewById(R.id.brand_item_image).performClick();
        Intent brand = shadowOf(app()).getNextStartedActivity();
        assertEquals("201", brand.getStringExtra("categoryId"));
        cell(classify.findViewById(R.id.activity), 1).performClick();
        Activity list = next(classify);

        assertTrue(list instanceof ClassifyDetailActivity);
        Await.requests();
        assertEquals("苹果梨", ((TextView) list.findViewById(IdRes.center_txt)).getText().toString());
        assertEquals(Arrays.asList("红富士苹果", "砀山酥梨"), names(grid(list, R.id.list)));
    }

    /** The vegetables (category 1): 13 products, so two pages of 12. */
    private ClassifyDetailActivity vegetables() {
        ClassifyDetailActivity.pageSize = 12; // as in a new process: a reload grows the page size for good
        login("13900000012");
        Activity classify = classifyTab();
        ListView categories = classify.findViewById(R.id.classify_list);
        // Picks category 1 and its first sub-category, then waits for the first page of the
        // started list.
        categories.performItemClick(cell(categories, 1), 1, 0);
        cell(classify.findViewById(R.id.activity), 0).performClick();
        ClassifyDetailActivity list = (ClassifyDetailActivity) next(classify);
        Await.requests();
        return list;
    }

    @Test
    public void categoryListShowsBestSellersFirstAndSwitchesToGrid() {
        ClassifyDetailActivity list = vegetables();

        GridView rows = grid(list, R.id.list);
        // The first page holds 12 of the 13 products, requested for category 1 with orderby hot.
        assertEquals(12, rows.getAdapter().getCount());
        assertEquals("上海青", names(rows).get(0));
        assertEquals("1", ShopServer.get().lastParams("/api/category/products").get("categoryId"));
        assertEquals("hot", ShopServer.get().lastParams("/api/category/products").get("orderby"));

        // The title bar's right area switches views: the list is hidden, the grid is shown, and
        // grid cell 0 opens product 1002.
        list.findViewById(IdRes.right_lay).performClick();

        assertEquals(View.GONE, list.findViewById(R.id.list).getVisibility());
        assertEquals(View.VISIBLE, list.findViewById(R.id.grid_list).getVisibility());
        View cell = cell(grid(list, R.id.grid_list), 0);
        assertEquals(View.VISIBLE, cell.findViewById(R.id.product_prop_infoILSSquare).getVisibility());
        cell.findViewById(R.id.detail).performClick();
        assertEquals("1002", shadowOf(app()).getNextStartedActivity().getStringExtra("productId"));
    }

    @Test
    public void pagesLoadToTheEndAndSortTabsReloadWhatWasLoaded() throws Exception {
        ClassifyDetailActivity list = vegetables();
        GridView rows = grid(list, R.id.list);

        // Pulling up loads the last product, 13 in all. A toast says everything is loaded, and the
        // mode drops to PULL_FROM_START, so no further pull-up is offered.
        pullUp(list.findViewById(R.id.list));
        assertEquals(13, rows.getAdapter().getCount());
        assertEquals("山药", names(rows).get(12));
        assertEquals("数据已全部加载", ShadowToast.getTextOfLatestToast());
        assertEquals(PullToRefreshBase.Mode.PULL_FROM_START,
                ((PullToRefreshBase<?>) list.findViewById(R.id.list)).getMode());

        // A sort tab refetches as many rows as are already loaded, 13 here, not a single page.
        list.findViewById(R.id.new_tab).performClick();
        Await.requests();
        assertEquals("the whole loaded list comes again, newest first", 13, rows.getAdapter().getCount());
        assertEquals("平菇", names(rows).get(0));
        // The first price tap sorts by rising price, so row 0 costs no more than row 12. The
        // second tap reverses that order, puts 山药 first and sends orderby pri_.
        list.findViewById(R.id.price_tab).performClick();
        Await.requests();
        assertEquals("白萝卜", names(rows).get(0));
        assertTrue(price(rows, 0) <= price(rows, 12));
        list.findViewById(R.id.price_tab).performClick();
        Await.requests();
        assertEquals("山药", names(rows).get(0));
        assertEquals("pri_", ShopServer.get().lastParams("/api/category/products").get("orderby"));

        list.findViewById(R.id.new_tab).performClick();
        // The newest-first request is still unanswered when hot is tapped; after both answers, the
        // hot order must be what the list shows.
        list.findViewById(R.id.hot_tab).performClick(); // before the newest-first answer is handled
        Await.requests();
        assertEquals("上海青", names(rows).get(0));
    }

    /** Starts the screen that the manifest gives an action, as a banner or a push of type 3 does. */
    static Activity startAction(String action, int item) {
        // The action is prefixed with the package and resolved through the manifest, and the
        // resolved class is set explicitly before starting. The item index goes into the JSON
        // extras under the key currnetItem. A class that cannot be loaded fails the test with an
        // AssertionError; an unresolved action fails on target being null.
        Intent intent = new Intent("com.welmelor.caiiyuan." + action);
        NavigationUtils.putJsonExtras(intent, "{currnetItem:" + item + "}");
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        intent.setClassName(RuntimeEnvironment.getApplication(), target.activityInfo.name);
        try {
            Activity activity = start(Class.forName(target.activityInfo.name).asSubclass(Activity.class), intent);
            Await.requests();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void hotSaleTopListPagesThroughTheHotProducts() {
        Shop.User user = login("13900000013");
        // Seven pages, with item 2 shown first and labelled TOP3. Next moves to page 3, where
        // collect adds 1006 to favourites and the detail button opens that product's web page.
        HotSaleProductActivity top = (HotSaleProductActivity) startAction("HOT_SALE_ACTION", 2);
        ViewPager pager = top.findViewById(R.id.view_pager);
        assertEquals(7, pager.getAdapter().getCount());
        assertEquals("the push's item is shown first", 2, pager.getCurrentItem());
        View page = top.fragments.get(2).getView();
        assertEquals("TOP3", text(page, R.id.text_top));
        assertEquals("红富士苹果", text(page, R.id.text_product_name));
        assertEquals("￥19.80", text(page, R.id.text_product_current));

        page.findViewById(R.id.button_next).performClick();
        assertEquals(3, pager.getCurrentItem());
        page.findViewById(R.id.image_collect).performClick();
        Await.requests();
        assertEquals(Arrays.asList(1006L), user.favourites);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        page.findViewById(R.id.button_product_detail).performClick();
        assertTrue(shadowOf(app()).getNextStartedActivity().getStringExtra("PARAM_URL").endsWith("/page/product_1006.html"));
    }

    @Test
    public void hourGrabShowsTheFlashPriceAndCountsDown() {
        login("13900000014");
        HourGrabActivity grab = (HourGrabActivity) startAction("HOUR_GRAB_ACTION", 0);
        // Two flash-sale pages; the first shows its flash price, its sales and no sold-out mark.
        assertEquals(2, ((ViewPager) grab.findViewById(R.id.view_pager)).getAdapter().getCount());
        View page = grab.fragments.get(0).getView();
        assertEquals("赣南脐橙", text(page, R.id.text_product_name));
        assertEquals("￥19.90", text(page, R.id.text_product_current));
        assertEquals("50.0个", text(page, R.id.text_product_sales));
        assertEquals(View.GONE, page.findViewById(R.id.image_sold_out).getVisibility());

        // Advances the main looper's clock by two seconds, so the countdown's scheduled ticks run
        // before the digits are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals("59:57", digits(page, R.id.image_minute_0_1, R.id.image_minute_0_2) + ":"
                + digits(page, R.id.image_second_0_1, R.id.image_second_0_2));
    }

    private static String digits(View page, int... ids) {
        StringBuilder digits = new StringBuilder();
        for (int id : ids) {
            // Each digit is an ImageView. The shadow drawable gives the resource id it was created
            // from, and that resource's entry name, minus its first five characters, is appended
            // as the digit.
            int res = shadowOf(((ImageView) page.findViewById(id)).getDrawable()).getCreatedFromResId();
            digits.append(RuntimeEnvironment.getApplication().getResources().getResourceEntryName(res).substring(5));
        }
        return digits.toString();
    }
}
