/*
 * Lists videos filtered by tag ids and hosts a right-side filter panel, with the EventBus linking
 * the screen, the panel and the list. The first load waits for a "found" string event rather than
 * starting when the view is built. After that, a VideoGuideBean or HotLabelBean event sets tagIds
 * and calls refresh(), and createParams sends tagIds as the only query parameter to video.list.
 * The filter icon posts an empty VideoGuideBean, and this activity receives that bean itself to
 * toggle the panel.
 */
package com.welmelor.caiiyuan.ui.v14.video;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;

import com.galvolin.core.adapter.AFBaseAdapter;
import com.galvolin.core.net.WelmelorListBean;
import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.adapter.VideoGuideAdapter;
import com.welmelor.caiiyuan.bean.HotLabelBean;
import com.welmelor.caiiyuan.bean.VideoGuideBean;
import com.welmelor.caiiyuan.ui.WelmeLorListActivity;
import com.welmelor.caiiyuan.widget.RightSlideView;
import com.ypy.eventbus.EventBus;

import java.lang.reflect.Type;
import java.util.List;

public class VideoGuideActivity extends WelmeLorListActivity<VideoGuideBean> {

    /**
     * Stays empty until a filter event sets it, so the first load asks video.list with an empty
     * tagIds value.
     */
    private String tagIds = "";
    private List<VideoGuideBean> guideItems;
    private PullToRefreshListView listView;
    /**
     * Once it is set to true it is never reset, so a repeated "found" event does not load the
     * first page again.
     */
    private boolean isFoundHandled = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void refresh() {
        super.refresh();
    }

    /** The list is loaded on the "found" event, not when the screen is built. */
    @Override
    public void initViews() {
        bindViews();
    }

    @Override
    public PullToRefreshAdapterViewBase<AbsListView> createListView() {
        listView = (PullToRefreshListView) findViewById(R.id.video_list);
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        // The cast goes through the raw type because PullToRefreshListView is typed on ListView
        // rather than AbsListView.
        return (PullToRefreshAdapterViewBase<AbsListView>) (PullToRefreshAdapterViewBase) listView;
    }

    @Override
    public boolean isRefreshEnabled() {
        return false;
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.vedio_guide_layout;
    }

    public void onEventMainThread(String action) {
        if (TextUtils.equals(action,"found") && !isFoundHandled){
            isFoundHandled = true;
            loadPage();
        }
    }


    /**
     * This activity also receives the bean posted by onShaixuanClick. A bean without a preview
     * opens the filter panel (or closes it, from the panel's back button); the panel's confirm
     * closes it and reloads, since only that bean's preview is non-null.
     */
    public void onEventMainThread(VideoGuideBean item) {
        View filter = findViewById(R.id.right_slide_view);
        // Example: with the panel hidden, the empty bean from the filter icon gives open=true and
        // the panel shows; the same bean with the panel visible gives false and hides it; a bean
        // with a preview hides it whatever the panel's state.
        boolean open = item.getPreview() == null && filter.getVisibility() != View.VISIBLE;
        filter.setVisibility(open ? View.VISIBLE : View.GONE);
        if (item.getPreview() != null) {
            tagIds = item.getPreview();
            refresh();
        }
    }

    public void onEventMainThread(HotLabelBean item) {
        // A null tag is ignored entirely, so tagIds, the list and the reset flag all stay
        // unchanged.
        if (item.getTag() != null) {
            tagIds = item.getTag();
            refresh();
            // Set after refresh() so RightSlideView sees the reset request once the new tag filter
            // is applied.
            RightSlideView.resetRequested = true;
        }
    }

    @Override
    public void retryLoad() {
        // A retry after a failed load goes through refresh(), which reloads with the current
        // tagIds.
        refresh();
    }

    @Override
    protected AFBaseAdapter<VideoGuideBean> createAdapter() {
        return new VideoGuideAdapter(context);
    }

    @Override
    protected RequestParams createParams() {
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("tagIds", tagIds);
        return params;
    }

    @Override
    protected String getApiMethod() {
        return "video.list";
    }

    @Override
    protected Type getResultType() {
        return new GuideListTypeToken(this).getType();
    }

    @Override
    protected List parseList(WelmelorListBean result) {
        return result.getValue();
    }

    @OnClick(R.id.video_guide_shaixuan_iv)
    private void onShaixuanClick(View view) {
        switch (view.getId()) {
            case R.id.video_guide_shaixuan_iv:
                // Every subscriber receives this bean, including this activity, whose
                // VideoGuideBean handler above toggles the panel.
                EventBus.getDefault().post(new VideoGuideBean());
                break;
        }
    }
}
