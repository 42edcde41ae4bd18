/*
 * Builds the home screen from four sections: banner ads, a classify grid, an active list and
 * per-category product blocks. refreshData shows progress, clears fromCache and requests
 * HOME_AD_URL. Each show method, unless fromCache is set, then requests the next URL in the chain
 * HOME_CLASSIFY_URL, HOME_ACTIVE_URL, HOME_CATEGORY_URL, and showSingleClassifies, the last
 * section, dismisses the progress. loadCachedData reads the same four URLs from JsonCache in that
 * order with fromCache set, so no requests are made.
 */
package com.welmelor.caiiyuan.ui.home;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.alibaba.fastjson.JSON;
import com.galvolin.core.cache.JsonCache;
import com.galvolin.core.net.ApiUrls;
import com.galvolin.core.net.JsonListBean;
import com.galvolin.core.net.RequestClient;
import com.galvolin.core.utils.AndroidUtils;
import com.galvolin.core.utils.ImageLoaderUtils;
import com.galvolin.core.utils.LogUtil;
import com.galvolin.core.widget.ImageCycleView;
import com.galvolin.core.widget.NoScrollGridView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.adapter.HomeAdAdapter;
import com.welmelor.caiiyuan.adapter.HomeClassifyAdapter;
import com.welmelor.caiiyuan.adapter.HomeSingleClassifyAdapter;
import com.welmelor.caiiyuan.bean.ActiveBean;
import com.welmelor.caiiyuan.bean.AdBean;
import com.welmelor.caiiyuan.bean.ClassifyBean;
import com.welmelor.caiiyuan.bean.HomeClassifyBean;
import com.welmelor.caiiyuan.bean.ProductBean;
import com.welmelor.caiiyuan.ui.WelmeLorActivity;
import com.welmelor.caiiyuan.ui.product.SearchActivity;
import com.welmelor.caiiyuan.ui.user.MessageActivity;
import com.umeng.update.UmengUpdateAgent;

import java.util.ArrayList;
import java.util.List;

public class HomePageActivity extends WelmeLorActivity {
    private static final int REQUEST_MESSAGE = 0x11;

    @ViewInject(R.id.refresh_scrollview)
    private PullToRefreshScrollView refreshScrollView;
    @ViewInject(R.id.banner)
    private ImageCycleView<AdBean> bannerView;
    @ViewInject(R.id.classification)
    private NoScrollGridView classifyGrid;
    @ViewInject(R.id.active_list)
    private ListView activeListView;
    @ViewInject(R.id.view)
    private LinearLayout singleClassifyContainer;

    private HomeSingleClassifyAdapter singleClassifyAdapter;
    private HomeClassifyAdapter classifyAdapter;
    private HomeAdAdapter activeAdapter;
    List<AdBean> adList;
    /**
     * When true, the next showBanners call does not start the request chain; showBanners clears it
     * on every call.
     */
    boolean adLoadPending = false;

    /**
     * Set while loadCachedData replays cached responses so the show methods fire no network
     * requests; refreshData clears it.
     */
    private boolean fromCache = false;


    /**
     * Requests HOME_ACTIVE_URL first when not replaying cache, then shows the grid or hides it
     * when the list is null or empty.
     */
    void showClassifies(List<HomeClassifyBean> classifies) {
        if (!fromCache) {
            requestHomeClassifies();
        }
        if (classifies == null || classifies.size() == 0) {
            classifyGrid.setVisibility(View.GONE);
        } else {
            classifyGrid.setVisibility(View.VISIBLE);
            classifyAdapter.refreshItems(classifies);
        }
    }

    /**
     * Bound by the OnClick annotation to both title buttons; the first opens search, the second
     * opens messages for a result.
     */
    @OnClick({R.id.title_btn_1, R.id.title_btn_2})
    private void onTopButtonClick(View view) {
        switch (view.getId()) {
            case R.id.title_btn_1:
                openSearch();
                break;
            case R.id.title_btn_2:
                openMessages();
                break;
        }
    }

    /**
     * Requests HOME_CATEGORY_URL when not replaying cache, then shows the active list or hides it
     * when empty.
     */
    void showActives(List<ActiveBean> actives) {
        if (!fromCache) {
            requestClassifies();
        }
        if (actives == null || actives.size() == 0) {
            activeListView.setVisibility(View.GONE);
        } else {
            activeListView.setVisibility(View.VISIBLE);
            activeAdapter.refreshItems(actives);
            // The list gets a fixed height for all rows: 140 dp per item minus 10 dp, with width
            // -1, the MATCH_PARENT value. If dipToPx gives 280 px for 140 and 20 px for 10, three
            // items yield 3*280-20 = 820 px.
            ViewGroup.LayoutParams param = activeListView.getLayoutParams();
            param.width = -1;
            param.height = AndroidUtils.dipToPx(context, 140) * actives.size() - AndroidUtils.dipToPx(context, 10);
            activeListView.setLayoutParams(param);
        }
    }


    /**
     * Rebuilds the container from scratch: each classify with products gets one inflated block
     * with its name, logo and product grid, and classifies without products add nothing.
     * dismissProgress runs at the end in every case, closing the progress shown by refreshData.
     */
    void showSingleClassifies(List<ClassifyBean> single) {
        if (single != null && single.size() != 0) {
            singleClassifyContainer.removeAllViews();
            singleClassifyContainer.setVisibility(View.VISIBLE);
            LayoutInflater inflater = LayoutInflater.from(context);
            int classifySize = single.size();
            for (int i = 0; i < classifySize; i++) {
                View itemView = inflater.inflate(R.layout.home_classify_item, null);
                itemView.findViewById(R.id.title_layout);
                ImageView classifyLogoView = (ImageView) itemView.findViewById(R.id.img);
                TextView titleText = (TextView) itemView.findViewById(R.id.text);
                ClassifyBean classify = single.get(i);
                titleText.setText(classify.getCategoryName());
                ImageLoaderUtils.displayImage(context, classify.getCategoryImgUrl(), classifyLogoView);
                NoScrollGridView gridView = (NoScrollGridView) itemView.findViewById(R.id.classify_grid);
                gridView.setNeedLine(true);
                List<ProductBean> products = classify.getProducts();
                if (products != null && products.size() != 0) {

                    // A new adapter is made for each block, so the field ends up holding only the
                    // last one; each gets MainActivity.cartView as its end location view.
                    singleClassifyAdapter = new HomeSingleClassifyAdapter(context);
                    singleClassifyAdapter.setEndLocationView(MainActivity.cartView);
                    singleClassifyAdapter.initItems(products);
                    gridView.setAdapter(singleClassifyAdapter);
                    singleClassifyContainer.addView(itemView);
                    singleClassifyContainer.setVisibility(View.VISIBLE);

                } else {
                    // The container stays visible only if an earlier block was added; e.g. if only
                    // the second of two classifies has products, it is hidden after the first and
                    // shown again after the second.
                    singleClassifyContainer.setVisibility(singleClassifyContainer.getChildCount() > 0 ? View.VISIBLE : View.GONE);
                }

            }
        } else {
            singleClassifyContainer.setVisibility(View.GONE);
        }
        dismissProgress();
    }

    /**
     * Ends the pull-to-refresh state on each call, and first starts the HOME_CLASSIFY_URL request
     * unless adLoadPending or fromCache is set.
     */
    void showBanners(List<AdBean> ads) {
        if (!adLoadPending && !fromCache) {
            requestActives();
        }
        adLoadPending = false;
        refreshScrollView.onRefreshComplete();
        if (ads == null || ads.size() == 0) {
            bannerView.setVisibility(View.GONE);
        } else {
            bannerView.setVisibility(View.VISIBLE);
            bannerView.setInterceptTouchView((ViewGroup) refreshScrollView.getRefreshableView());
            // The cast needs ads to be an ArrayList at runtime; any other List type throws
            // ClassCastException.
            bannerView.setImageResources((ArrayList<AdBean>) ads, new HomeAdBannerListener(this, ads));
            // Auto-plays every 5000 ms; the page indicator is shown only for two or more ads.
            bannerView.setDelayMillis(5000);
            bannerView.setAutoPlay(true);
            if (ads.size() > 1) {
                bannerView.setIndicatorVisiable(true);
            } else {
                bannerView.setIndicatorVisiable(false);
            }
            bannerView.startPlay();
        }
    }

    private void loadCachedData() {
        // fromCache must be set before the first show call, otherwise each replayed section would
        // also start a network request.
        fromCache = true;
        // If any step throws, such as on a missing or unreadable cache entry, the remaining
        // sections are skipped and only a debug log is written.
        try {
            String hd = JsonCache.getInstance(context).getString(ApiUrls.HOME_AD_URL, null);
            JsonListBean<AdBean> hdBean = (JsonListBean<AdBean>) JSON.parseObject(hd, new HomeAdTypeReference(this).getType());
            showBanners(hdBean.getData());
            String hc = JsonCache.getInstance(context).getString(ApiUrls.HOME_CLASSIFY_URL, null);
            JsonListBean<HomeClassifyBean> ad_cc = (JsonListBean<HomeClassifyBean>) JSON.parseObject(hc, new HomeCategoryTypeReference(this).getType());
            showClassifies(ad_cc.getData());
            String ha = JsonCache.getInstance(context).getString(ApiUrls.HOME_ACTIVE_URL, null);
            JsonListBean<ActiveBean> ad = (JsonListBean<ActiveBean>) JSON.parseObject(ha, new HomeActiveListTypeReference(this).getType());
            showActives(ad.getData());
            String hs = JsonCache.getInstance(context).getString(ApiUrls.HOME_CATEGORY_URL, null);
            JsonListBean<ClassifyBean> hsb = (JsonListBean<ClassifyBean>) JSON.parseObject(hs, new HomeClassifyListTypeReference(this).getType());
            showSingleClassifies(hsb.getData());
        } catch (Exception ex) {
            LogUtil.debug("home cache ex:" + ex.getMessage());
        }
    }

    private void refreshData() {
        // The progress shown here is dismissed in showSingleClassifies at the end of the chain.
        showProgress();
        fromCache = false;
        requestBanners();
    }

    final void requestBanners() {
        RequestParams params = new RequestParams();
        RequestClient client = new RequestClient(context, params);
        // Starts the chain; this response type comes from HomeAdListTypeReference, while cache
        // replay uses HomeAdTypeReference.
        client.get(ApiUrls.HOME_AD_URL, new HomeAdCallback(this, context, new HomeAdListTypeReference(this).getType(), false, true));
    }

    /**
     * Requests HOME_CLASSIFY_URL, the grid section read by showClassifies.
     */
    private void requestActives() {
        RequestParams params = new RequestParams();
        RequestClient client = new RequestClient(context, params);
        client.get(ApiUrls.HOME_CLASSIFY_URL, new HomeCategoryCallback(this, context, new HomeCategoryListTypeReference(this).getType(), false, true));
    }

    /**
     * Requests HOME_ACTIVE_URL, the list section read by showActives.
     */
    private void requestHomeClassifies() {
        RequestParams params = new RequestParams();
        RequestClient client = new RequestClient(context, params);
        client.get(ApiUrls.HOME_ACTIVE_URL, new HomeActiveCallback(this, context, new HomeActiveTypeReference(this).getType(), false, true));
    }

    /**
     * Requests HOME_CATEGORY_URL, the block section read by showSingleClassifies, which ends the
     * chain.
     */
    private void requestClassifies() {
        RequestParams params = new RequestParams();
        RequestClient client = new RequestClient(context, params);
        client.get(ApiUrls.HOME_CATEGORY_URL, new HomeClassifyCallback(this, context, new HomeClassifyTypeReference(this).getType(), false, true));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_page_activity;
    }

    /**
     * Starts the Umeng update check, then attaches the grid and active-list adapters before
     * refreshData, because the show methods refresh them; block adapters are made later, one per
     * block.
     */
    @Override
    protected void initData() {
        UmengUpdateAgent.update(this);
        classifyAdapter = new HomeClassifyAdapter(context);
        classifyGrid.setAdapter(classifyAdapter);
        activeAdapter = new HomeAdAdapter(context);
        activeListView.setAdapter(activeAdapter);

        refreshScrollView.setOnRefreshListener(new HomePageRefreshListener(this));
        refreshData();
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    private void openMessages() {
        startActivityForResult(new Intent(context, MessageActivity.class), REQUEST_MESSAGE);
    }

    private void openSearch() {
        startActivity(new Intent(context, SearchActivity.class));
    }

    /**
     * Only REQUEST_MESSAGE with RESULT_OK is handled, and it only writes a debug log.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_MESSAGE:
                    logDebug("refresh msg");
                    break;
            }

        }
    }

    /**
     * Initializes ShareSDK, then fills a OnekeyShare dialog's title, text, image path, URLs,
     * comment and site name and shows it over this activity.
     */
    private void showShareDialog() {

        ShareSDK.initSDK(this);
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        oks.setTitle(getString(R.string.share));
        oks.setTitleUrl("http://sharesdk.cn");
        oks.setText("我是分享文本");
        oks.setImagePath("/sdcard/test.jpg");
        oks.setUrl("http://sharesdk.cn");
        oks.setComment("我是测试评论文本");
        oks.setSite(getString(R.string.app_name));
        oks.setSiteUrl("http://sharesdk.cn");

        // 启动分享GUI
        oks.show(this);
    }

    public void test(View view){
    }

}
