/*
 * Shows a category's products in a paged, pull-to-refresh grid that switches between one and two
 * columns and sorts by sales, newness or price. initView reads the category from the intent,
 * builds the adapter, binds the views and selects the hot tab, which starts the first load through
 * resetAndReload and requestPage. requestPage adds the rows and page parameters, and
 * executeRequest sends the GET. onDataLoaded replaces or appends the rows, advances pageIndex and
 * turns pull-up loading off once a page comes back short. Two grids share one adapter; only the
 * one matching listMode is visible, and only that one has its pull state reset.
 */
package com.welmelor.caiiyuan.ui.product;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvolin.core.adapter.AFBaseAdapter;
import com.galvolin.core.net.JsonListBean;
import com.galvolin.core.net.RequestClient;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.adapter.ClassifyDetailAdapter;
import com.welmelor.caiiyuan.bean.ProductBean;
import com.welmelor.caiiyuan.ui.WelmeLorActivity;
import com.welmelor.caiiyuan.widget.Rotate3dAnimation;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ClassifyDetailActivity extends WelmeLorActivity {
	
    /**
     * Number of rows per request. resetAndReload rewrites it, and because it is static the new
     * value is shared by every instance in the process until initView sets it back to 12.
     */
    static int pageSize = 12;

    /**
     * Page size that initView restores, and the smallest size resetAndReload will request.
     */
    private static final int DEFAULT_PAGE_SIZE = 12;

	/**
	 * orderby value the newest tab (index 1) sends.
	 */
	private static final String SORT_DEFAULT = "";
	// 热销
	private static final String SORT_HOT = "hot";
	// 最新
	private static final String SORT_NEW = "new";
	// 价格
	private static final String SORT_PRICE = "pri";
	/**
	 * orderby value for the reverse price order; each price tab click alternates between it and
	 * SORT_PRICE.
	 */
	private static final String SORT_PRICE_DESC = "pri_";

	@ViewInject(R.id.hot_tab)
	private View hotTabView;
	@ViewInject(R.id.hot_text)
	private TextView hotText;
	@ViewInject(R.id.hot_arrow)
	private ImageView hotArrow;

	@ViewInject(R.id.new_tab)
	private View newTabView;
	@ViewInject(R.id.new_text)
	private TextView newText;
	@ViewInject(R.id.new_arrow)
	private ImageView newArrow;

	@ViewInject(R.id.price_tab)
	private View priceTabView;
	@ViewInject(R.id.price_text)
	private TextView priceText;
	@ViewInject(R.id.price_arrow)
	private ImageView priceArrow;
	@ViewInject(R.id.price_asc_icon)
	private ImageView priceAscIcon;
	@ViewInject(R.id.price_desc_icon)
	private ImageView priceDescIcon;

	/**
	 * Two-column grid; listView is the one-column grid. bindViews gives both the same adapter, and
	 * switchListOrGrid shows one at a time.
	 */
	@ViewInject(R.id.grid_list)
	PullToRefreshGridView gridListView;
	private Button retryButton;

	@ViewInject(R.id.loading)
	private View loadingView;

	/**
	 * Sort key sent as orderby. It starts null, so the selectSortTab(0) call in initView differs
	 * from SORT_HOT and triggers the first load.
	 */
	private String orderBy;
	/**
	 * Flipped before each price sort is applied, so the first price click goes from false to true
	 * and sorts ascending.
	 */
	private boolean priceAscending = false;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_product_detail;
	}

	private String categoryId;
	private String categoryName;
	/**
	 * True shows listView with one column; onRightAction toggles it.
	 */
	private boolean listMode = true;

	/**
	 * 创建数据适配器类
	 */
	public AFBaseAdapter<ProductBean> createAdapter() {
		return new ClassifyDetailAdapter(context);
	}

	/**
	 * 绑定View
	 */
	public void bindViews() {
		loadingStateView = findViewById(R.id.loading_state);
		emptyStateView = findViewById(R.id.fail_state);
		errorStateView = findViewById(R.id.error_state);
		stateViews = new ArrayList<View>();

		if (loadingStateView != null) {
			stateViews.add(loadingStateView);
			emptyIcon = (ImageView) findViewById(R.id.empty_icon);
			emptyText = (TextView) findViewById(R.id.empty_text);
		}
		if (emptyStateView != null) {
			stateViews.add(emptyStateView);
		}
		if (errorStateView != null) {
			stateViews.add(errorStateView);
			retryButton = (Button) findViewById(R.id.retry_button);
			retryButton.setOnClickListener(new ClassifyDetailClickListener(this));
		}
		// Mode.BOTH enables pull-down refresh and pull-up load-more; onDataLoaded narrows it to
		// PULL_FROM_START when no pages remain.
		listView = (PullToRefreshGridView) findViewById(R.id.list);
		listView.setMode(Mode.BOTH);
		gridListView.setMode(Mode.BOTH);
		listView.setAdapter(adapter);
		gridListView.setAdapter(adapter);
		listView.setOnRefreshListener(new ClassifyDetailPullListener(this));
		gridListView.setOnRefreshListener(new ClassifyDetailPullListenerAlt(this));

		// loadingView is added as well, so it is hidden whenever another state view is shown.
		stateViews.add(loadingView);
	}

	/**
	 * 填充数据模板的类型
	 */
	public Type getResultType() {
		return new ClassifyDetailTypeRef(this).getType();
	}

	/**
	 * 解析获取到的数据
	 */
	public List<ProductBean> extractData(JsonListBean json) {
		return json.getData();
	}

	public RequestParams buildRequestParams() {
		RequestParams params = new RequestParams();
		// kw is sent empty; rows and page are added later in requestPage.
		params.addQueryStringParameter("categoryId", categoryId);
		params.addQueryStringParameter("kw", "");
		params.addQueryStringParameter("orderby", orderBy);
		return params;
	}

	public String getRequestUrl() {
		return com.galvolin.core.net.ApiUrls.CATEGORY_PRODUCTS;
	}

	@Override
	public void initView() {
		categoryId = getIntent().getStringExtra("categoryId");
		categoryName = getIntent().getStringExtra("categoryName");
		pageSize = DEFAULT_PAGE_SIZE;
		// The adapter must exist before bindViews attaches it and before switchListOrGrid casts it
		// to ClassifyDetailAdapter.
		adapter = createAdapter();
		bindViews();
		setTitle2(TextUtils.isEmpty(categoryName) ? "商品列表" : categoryName);
		setRightIcon(R.drawable.switch_to_list);
		// Because orderBy is still null, this sets hot sorting and starts the first load through
		// resetAndReload.
		selectSortTab(0);
		switchListOrGrid(listMode);
		listView.setOnItemClickListener(new ClassifyDetailItemClickListener(this));
		gridListView.setOnItemClickListener(new ClassifyDetailItemClickListener(this));
	}

	protected void requestPage() {
		// The loading flag keeps requests from overlapping. A pull-up made while a request is
		// running only shows a toast; resetAndReload cancels that request first.
		if (!loading) {
			loading = true;
			if (dataFrom.equals(DataFrom.LOCAL)) {
				onDataLoaded(extractData(null));
			} else {
				if (checkNetwork()) {
					requestUrl = getRequestUrl();
					requestParams = buildRequestParams();
					if (requestParams == null) {
						requestParams = new RequestParams();
					}
					// rows and page are added here rather than in buildRequestParams, so a
					// pageSize raised by resetAndReload is sent. For example, pageSize 24 and
					// pageIndex 1 give rows=24 and page=1.
					requestParams.addQueryStringParameter("rows", "" + pageSize);
					requestParams.addQueryStringParameter("page", "" + pageIndex);
					// With no rows shown yet, the view bound to fail_state is shown while the
					// request runs; during later pages the current rows stay visible.
					if (adapter == null || adapter.getCount() == 0) {
						showStateView(emptyStateView);
					}
					executeRequest();
				} else {
					// Clearing the flag lets the next pull or reload try again.
					loading = false;
					showStateView(errorStateView);
				}
			}
		} else {
			showToast("正在加载中,请稍候");
			if (listMode) {
				listView.onRefreshComplete();
			} else {
				gridListView.onRefreshComplete();
			}
		}
	}

	/**
	 * Handles one page of results. It clears the loading flag, ends the visible grid's pull
	 * animation, merges the rows and decides whether pull-up loading stays on.
	 */
	protected void onDataLoaded(List<ProductBean> list) {
		loading = false;
		if (listMode) {
			listView.onRefreshComplete();
		} else {
			gridListView.onRefreshComplete();
		}
		// Shows the view bound to R.id.loading and hides the other state views; showStateView also
		// makes the right title icon visible for this view only.
		showStateView(loadingView);
		if (list != null && list.size() > 0) {
			// A refresh replaces the rows; a load-more appends them.
			if (refreshing) {
				adapter.refreshItems(list);
			} else {
				adapter.appendItem(list);
			}
			// A short page means no more rows: with pageSize 12, a page of 7 rows turns pull-up
			// off. The all-loaded toast is skipped on page 1, because there the short page is the
			// whole result.
			if (list.size() < pageSize) {
				if (listMode) {
					listView.setMode(Mode.PULL_FROM_START);
				} else {
					gridListView.setMode(Mode.PULL_FROM_START);
				}
				if (pageIndex != 1) {
					showToast("数据已全部加载");
				}
			} else if (listMode) {
				listView.setMode(Mode.BOTH);
			} else {
				gridListView.setMode(Mode.BOTH);
			}
		} else if (adapter.getCount() > 0) {
			if (listMode) {
				listView.setMode(Mode.PULL_FROM_START);
			} else {
				gridListView.setMode(Mode.PULL_FROM_START);
			}
			showToast("数据已全部加载");
		} else {
			if (listMode) {
				listView.setMode(Mode.PULL_FROM_START);
			} else {
				gridListView.setMode(Mode.PULL_FROM_START);
			}
			adapter.refreshItems(null);
			showStateView(loadingStateView);
		}
		// Advanced after every response, so the next load-more asks for the following page;
		// resetAndReload sets it back to 1.
		pageIndex++;
		// After a refresh, the visible grid scrolls back to its first row.
		if (refreshing) {
			if (listMode) {
				((GridView) listView.getRefreshableView()).smoothScrollToPosition(0);
			} else {
				((GridView) gridListView.getRefreshableView()).smoothScrollToPosition(0);
			}
		}
	}

	/**
	 * Sends requestUrl and requestParams as requestPage set them, so it must run after requestPage
	 * has filled both; each call creates a new client.
	 */
	public void executeRequest() {
		client = new RequestClient(context, requestParams);
		client.get(requestUrl, new ClassifyDetailCallback(this, context, getResultType(),
				false, true));
	}

	/**
	 * Reloads all the rows shown so far in a single request, never fewer than 12. For example,
	 * with 24 rows loaded, pageSize becomes 24 and page 1 is requested.
	 */
	public void resetAndReload() {
		// 重新加载时一次取回已加载过的条目数
		if(pageIndex > 1){
			// This runs only once a page beyond the first has loaded; otherwise the current
			// pageSize is kept.
			pageSize = Math.max(DEFAULT_PAGE_SIZE, adapter.getCount());
		}
		pageIndex = 1;
		refreshing = true;
		// Clears the old items and stops a request still running, so results in the previous sort
		// order are not shown mixed in.
		adapter.refreshItems(null);
		if (client != null) {
			client.cancel();
		}
		// Reset after the cancel so that requestPage does not treat the cancelled request as still
		// running.
		loading = false;
		requestPage();
	}

	@OnClick({R.id.hot_tab, R.id.price_tab, R.id.new_tab})
	private void onSortTabClick(View view) {
		switch (view.getId()) {
		case R.id.hot_tab:
			selectSortTab(0);
			break;
		case R.id.new_tab:
			selectSortTab(1);
			break;
		case R.id.price_tab:
			selectSortTab(2);
			break;
		default:
			break;
		}
	}

	/**
	 * 排序列表选择
	 * 0:热销
	 * 1:最新
	 * 2:价格
	 */
	private void selectSortTab(int index) {
		switch (index) {
		// 热销
		case 0:
			// Clicking hot while already sorted by hot returns early, without restyling or
			// reloading.
			if (!TextUtils.equals(orderBy, SORT_HOT)) {
				hotText.setTextColor(Color.parseColor("#ff7012"));
				hotArrow.setVisibility(View.VISIBLE);

				newText.setTextColor(Color.parseColor("#808080"));
				newArrow.setVisibility(View.GONE);

				priceText.setTextColor(Color.parseColor("#808080"));
				priceArrow.setVisibility(View.GONE);

				priceAscIcon.setImageResource(R.drawable.arrow_up_grey);
				priceDescIcon.setImageResource(R.drawable.arrow_down_grey);

				orderBy = SORT_HOT;
			} else {
				return;
			}
			break;
		// 最新
		case 1:
			if (!TextUtils.equals(orderBy, SORT_DEFAULT)) {
				hotText.setTextColor(Color.parseColor("#808080"));
				hotArrow.setVisibility(View.GONE);

				newText.setTextColor(Color.parseColor("#ff7012"));
				newArrow.setVisibility(View.VISIBLE);

				priceText.setTextColor(Color.parseColor("#808080"));
				priceArrow.setVisibility(View.GONE);

				priceAscIcon.setImageResource(R.drawable.arrow_up_grey);
				priceDescIcon.setImageResource(R.drawable.arrow_down_grey);

				orderBy = SORT_DEFAULT;
			} else {
				return;
			}
			break;
		// 价格
		case 2:
			// The price tab has no early return: every click flips the direction and reloads.
			hotText.setTextColor(Color.parseColor("#808080"));
			hotArrow.setVisibility(View.GONE);

			newText.setTextColor(Color.parseColor("#808080"));
			newArrow.setVisibility(View.GONE);

			priceText.setTextColor(Color.parseColor("#ff7012"));
			priceArrow.setVisibility(View.VISIBLE);

			// The first click goes from false to true and gives ascending (SORT_PRICE); the next
			// gives SORT_PRICE_DESC.
			priceAscending = !priceAscending;

			if (priceAscending) {
				priceAscIcon.setImageResource(R.drawable.arrow_up);
				priceDescIcon.setImageResource(R.drawable.arrow_down_grey);
				orderBy = SORT_PRICE;
			} else {
				priceAscIcon.setImageResource(R.drawable.arrow_up_grey);
				priceDescIcon.setImageResource(R.drawable.arrow_down);
				orderBy = SORT_PRICE_DESC;
			}
			break;
		}
		// Reached only when the sort changed or the price tab was clicked; reloads from page 1 in
		// the new order.
		resetAndReload();
	}

	@Override
	protected void onRightAction() {
		super.onRightAction();
		listMode = !listMode;
		switchListOrGrid(listMode);
	}

	/**
	 * Sets the column count on the grid being shown, swaps visibility and updates the right icon
	 * to offer the other mode. It then tells the adapter which item layout to use. The parameter
	 * shadows the field, so callers pass the mode in.
	 */
	private void switchListOrGrid(boolean listMode) {
		if (listMode) {
			setRightIcon(R.drawable.switch_to_grid);
			((GridView)listView.getRefreshableView()).setNumColumns(1);
			gridListView.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
		} else {
			setRightIcon(R.drawable.switch_to_list);
			((GridView)gridListView.getRefreshableView()).setNumColumns(2);
			gridListView.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		}
		((ClassifyDetailAdapter) adapter).showListOrGrid(listMode);
	}

	protected void onReload() {
	}

	/**
	 * Rotates animatedView about its centre from fromDegree to toDegree over 500 ms, at depth 310,
	 * and keeps the end state; FlipAnimationListener receives fromIndex.
	 */
	private void startFlipAnimation(int fromIndex, float fromDegree, float toDegree) {
		final float cX = animatedView.getWidth() / 2.0f;
		final float cY = animatedView.getHeight() / 2.0f;
		Rotate3dAnimation rotation = new Rotate3dAnimation(fromDegree, toDegree, cX, cY, 310f, false);
		rotation.setDuration(500);
		rotation.setFillAfter(true);
		rotation.setInterpolator(new AccelerateInterpolator());
		rotation.setAnimationListener(new FlipAnimationListener(this, fromIndex));
		animatedView.startAnimation(rotation);
	}

	private void fillTestData() {
		List<ProductBean> list = new ArrayList<ProductBean>();
		list.add(new ProductBean());
		list.add(new ProductBean());
		list.add(new ProductBean());
		list.add(new ProductBean());
		list.add(new ProductBean());
		list.add(new ProductBean());
		adapter.refreshItems(list);
	}

	@ViewInject(R.id.loading)
	View animatedView;
	protected View loadingStateView;
	protected View emptyStateView;
	protected View errorStateView;
	protected ArrayList<View> stateViews;
	protected ImageView emptyIcon;
	protected TextView emptyText;
	protected PullToRefreshGridView listView;
	protected AFBaseAdapter<ProductBean> adapter;
	protected DataFrom dataFrom = DataFrom.NET;
	/** 请求URI */
	private String requestUrl;
	/** 请求参数 */
	private RequestParams requestParams = null;
	/** 是否正在加载中 */
	protected boolean loading = false;
	/** The client of the last request, so that a reload can cancel it. */
	private RequestClient client;
	/** 是否正在刷新中 */
	boolean refreshing = false;
	/** 当前页码 */
	private int pageIndex = 1;

	/**
	 * Hides every collected state view and then shows the chosen one, so at most one is visible.
	 * The right title icon is shown only when the chosen view has the same id as loadingView.
	 */
	protected void showStateView(View view) {
		if (view != null) {
			for (View stateView : stateViews) {
				stateView.setVisibility(View.GONE);
			}
			view.setVisibility(View.VISIBLE);
		}
		if(view.getId() == this.loadingView.getId()){
			rightImage.setVisibility(View.VISIBLE);
		}else{
			rightImage.setVisibility(View.GONE);
			
		}
	}

	/**
	 * NET makes requestPage call the server; LOCAL skips the request and passes null to
	 * extractData.
	 */
	public static enum DataFrom {
		NET, LOCAL
	}
}
