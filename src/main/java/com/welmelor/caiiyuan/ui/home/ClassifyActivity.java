/*
 * Shows a two-level product category screen: a left list of categories and, on the right, either a
 * hot-product list or a grid of sub-types with an optional brand grid. initData sets up the title
 * bar, then initContentViews creates and attaches the adapters and calls requestClassifyData,
 * which sends a GET to CLASSIFY_URL with a BigClassifyCallback holding this activity.
 * showClassifyData turns a BigClassifyBean into classifyList and selects entry 0, and
 * selectCategory switches the right pane for any index. Clicks go to ClassifyItemClickListener,
 * ClassifyClickListener and ClassifyReloadListener, each given this activity.
 */
package com.welmelor.caiiyuan.ui.home;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.galvolin.core.net.ApiUrls;
import com.galvolin.core.net.RequestClient;
import com.galvolin.core.widget.ExceptionView;
import com.galvolin.core.widget.NoScrollGridView;
import com.galvolin.core.widget.ReboundScrollView;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.adapter.BrandAdapter;
import com.welmelor.caiiyuan.adapter.ProductSubTypeAdapter;
import com.welmelor.caiiyuan.adapter.ProductThirdTypeAdapter;
import com.welmelor.caiiyuan.adapter.ProductTypeAdapter;
import com.welmelor.caiiyuan.bean.BigClassifyBean;
import com.welmelor.caiiyuan.bean.BrandBean;
import com.welmelor.caiiyuan.bean.ClassifyBean;
import com.welmelor.caiiyuan.bean.ProductBean;
import com.welmelor.caiiyuan.bean.SecondClassifyBean;
import com.welmelor.caiiyuan.ui.WelmeLorActivity;
import com.welmelor.caiiyuan.ui.product.SearchActivity;

import java.util.ArrayList;
import java.util.List;

public class ClassifyActivity extends WelmeLorActivity {
    protected TextView leftText;
    protected TextView titleText;
    protected TextView rightText;
    private View titleBar;
    private FrameLayout leftLayout, centerLayout, rightLayout;
    @ViewInject(R.id.classify_list)
    private ListView categoryListView;
    @ViewInject(R.id.sub_classify_list)
    private ListView subCategoryListView;
    @ViewInject(R.id.loading_view)
    private View loadingView;
    @ViewInject(R.id.exception_view)
    private ExceptionView exceptionView;
    @ViewInject(R.id.classify_list_container)
    private ReboundScrollView contentScrollView;
    @ViewInject(R.id.activity)
    private NoScrollGridView thirdTypeGrid;
    @ViewInject(R.id.brand_grid)
    private NoScrollGridView brandGrid;
    @ViewInject(R.id.line2)
    private View brandLayout;
    @ViewInject(R.id.text9) private TextView brandTitle;
    private ProductTypeAdapter typeAdapter;
    private ProductSubTypeAdapter subTypeAdapter;
    private ProductThirdTypeAdapter thirdTypeAdapter;
    private BrandAdapter brandAdapter;
    /**
     * Left-column model: index 0 is the synthetic hot-products entry and later indexes are server
     * categories. showClassifyData appends without clearing, so each call adds another hot entry
     * plus the categories.
     */
    private List<ClassifyBean> classifyList = new ArrayList<ClassifyBean>();

    private AdapterView.OnItemClickListener itemClickListener = new ClassifyItemClickListener(this);

    private View.OnClickListener clickListener = new ClassifyClickListener(this);

    @Override
    protected int getLayoutId() {
        return R.layout.classify_activity;
    }

    @Override
    protected void initData() {
        initTitleBar();
        initContentViews();
    }

    void showClassifyData(BigClassifyBean classifyBean) {
        // A null bean gives exception state 2, both lists null or empty give state 1, and any
        // content gives state 0.
        if (classifyBean == null) {
            exceptionView.showState(2);
        } else {
            // The page counts as having content if either list is non-empty; with no categories
            // but, say, 3 hot products, classifyList ends up holding only the hot entry.
            if ((classifyBean.getCategoryList() != null && classifyBean.getCategoryList().size() != 0)
                    || (classifyBean.getIsHotList() != null && classifyBean.getIsHotList().size() != 0)) {
                exceptionView.showState(0);
                List<ProductBean> products = classifyBean.getIsHotList();
                List<ClassifyBean> categories = classifyBean.getCategoryList();
                // the first entry holds today's hot products
                ClassifyBean hotCategory = new ClassifyBean();
                hotCategory.setCategoryName("今日爆款");
                hotCategory.setProducts(products);
                classifyList.add(hotCategory);
                // The category list may be null here when only the hot list has items.
                if (categories != null) {
                    classifyList.addAll(categories);
                }
                selectCategory(0);
            } else {
                exceptionView.showState(1);
            }

        }
    }

    /**
     * Position 0 shows the hot products in subCategoryListView and hides the scroll view; any
     * other position does the reverse, filling the grid with a 全部 entry followed by that
     * category's second-level list, and shows brands only when it has some.
     */
    void selectCategory(int position) {
        typeAdapter.setSelectPos(position);
        // The left adapter gets the new selected position before it is refreshed with the same
        // list.
        typeAdapter.refreshItems(classifyList);
        if (position == 0) {
            contentScrollView.setVisibility(View.GONE);
            subCategoryListView.setVisibility(View.VISIBLE);
            subTypeAdapter.refreshItems(classifyList.get(0).getProducts());
        } else {
            contentScrollView.setVisibility(View.VISIBLE);
            subCategoryListView.setVisibility(View.GONE);
            List<SecondClassifyBean> includeAllList = new ArrayList<SecondClassifyBean>();
            SecondClassifyBean allTypeBean = new SecondClassifyBean();
            allTypeBean.setCategoryName("全部");
            // The 全部 entry carries the parent category's id, not a sub-category id.
            allTypeBean.setId(classifyList.get(position).getId());
            includeAllList.add(allTypeBean);
            // getSecond() must not return null for positions above 0, since addAll throws a
            // NullPointerException on a null collection.
            includeAllList.addAll(classifyList.get(position).getSecond());
            thirdTypeAdapter.refreshItems(includeAllList);
            List<BrandBean> brands = classifyList.get(position).getBrandList();
            // brandLayout, the title and the grid are hidden or shown together; the brand adapter
            // is refreshed only when there are brands.
            if(brands==null||brands.size()==0){
                brandLayout.setVisibility(View.GONE);
                brandTitle.setVisibility(View.GONE);
                brandGrid.setVisibility(View.GONE);
            }else {
                brandLayout.setVisibility(View.VISIBLE);
                brandTitle.setVisibility(View.VISIBLE);
                brandGrid.setVisibility(View.VISIBLE);
                brandAdapter.refreshItems(brands);
            }

        }
    }

    /**
     * Looks up the title bar parts by id, hides the left button, shows the right one with the
     * search icon, and gives both the same click listener.
     */
    private void initTitleBar() {
        titleBar = findViewById(R.id.title_bar);
        leftLayout = (FrameLayout) titleBar.findViewById(R.id.left_btn_layout);
        rightLayout = (FrameLayout) titleBar.findViewById(R.id.right_btn_layout);
        centerLayout = (FrameLayout) titleBar.findViewById(R.id.center_layout);

        leftText = (TextView) titleBar.findViewById(R.id.left_btn_text);
        rightText = (TextView) titleBar.findViewById(R.id.right_text);
        titleText = (TextView) titleBar.findViewById(R.id.title);

        leftLayout.setOnClickListener(clickListener);
        leftLayout.setVisibility(View.GONE);
        rightLayout.setOnClickListener(clickListener);
        rightLayout.setVisibility(View.VISIBLE);

        titleText.setText("分类");
        Drawable searchDrawable = getResources().getDrawable(R.drawable.search_btn);
        // setCompoundDrawables draws the drawable at the bounds it already has, so they are set to
        // its minimum width and height first.
        searchDrawable.setBounds(0, 0, searchDrawable.getMinimumWidth(), searchDrawable.getMinimumHeight());
        rightText.setCompoundDrawables(null, null, searchDrawable, null);
    }

    /**
     * Adapters are attached before requestClassifyData because showClassifyData and selectCategory
     * refresh them.
     */
    private void initContentViews() {
        typeAdapter = new ProductTypeAdapter(context);
        subTypeAdapter = new ProductSubTypeAdapter(context);
        thirdTypeAdapter = new ProductThirdTypeAdapter(context);
        brandAdapter = new BrandAdapter(context);
        categoryListView.setAdapter(typeAdapter);
        categoryListView.setOnItemClickListener(itemClickListener);

        subCategoryListView.setAdapter(subTypeAdapter);
        thirdTypeGrid.setAdapter(thirdTypeAdapter);
        brandGrid.setAdapter(brandAdapter);
        // The exception view displays loadingView as its custom view and uses
        // ClassifyReloadListener as its click action.
        exceptionView.setCustomView(loadingView);
        exceptionView.setClickAction(new ClassifyReloadListener(this));
        requestClassifyData();
    }

    /**
     * Puts the exception view in state 3, then sends a GET without parameters; the callback gets
     * this activity and the type from BigClassifyTypeReference.
     */
    final void requestClassifyData() {
        exceptionView.showState(3);
        RequestParams params = new RequestParams();
        RequestClient client = new RequestClient(context, params);
        client.get(ApiUrls.CLASSIFY_URL, new BigClassifyCallback(this, context, new BigClassifyTypeReference(this).getType(), false, true));
    }

    @Override
    protected void onSearchClick() {
        startActivity(new Intent(context, SearchActivity.class));
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }
}
