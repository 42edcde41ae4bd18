/*
 * Builds a side panel that shows hot channel labels in a selectable grid and reports the chosen
 * channels over EventBus as a VideoGuideBean. Construction inflates the layout, injects the grid
 * and buttons, and requests the label data from the "video.screen" API, handing this view to
 * HotLabelCallback. The confirm button saves the adapter's per-position selection flags into a
 * static map. Each later visibility change puts those flags back into the adapter, so the grid
 * keeps its ticks between openings, while setting resetRequested makes the next visibility change
 * drop them instead.
 */
package com.welmelor.caiiyuan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import com.galvolin.core.net.ApiRequest;
import com.gc.materialdesign.views.ButtonRectangle;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.adapter.HotLabelAdapter;
import com.welmelor.caiiyuan.bean.HotLabelBean;
import com.welmelor.caiiyuan.bean.VideoGuideBean;
import com.ypy.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;

/**
 * Description: 右侧滑动模块，主要用于控制视频列表展示频道的筛选功能
 */
public class RightSlideView extends FrameLayout implements View.OnClickListener {

    @ViewInject(R.id.hot_lab_grid_view)
    private GridView labelGrid;

    @ViewInject(R.id.right_slide_back)
    private ImageView backButton;

    @ViewInject(R.id.right_slide_confirm_btn)
    private ButtonRectangle confirmButton;

    /**
     * Saved selection flags keyed by grid position. The field is static, so all instances share
     * one map, and every newly constructed view replaces it with a new empty one.
     */
    private static HashMap<Integer, Boolean> selectedStates;

    /**
     * Set from outside to discard the saved selection. It is consumed and set back to false on the
     * next visibility change.
     */
    public static boolean resetRequested;

    public HotLabelAdapter adapter;

    private Context context;

    public RightSlideView(Context context) {
        this(context, null);
    }

    public RightSlideView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public RightSlideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        selectedStates = new HashMap<>();
        context = getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.right_slide_layout, null);
        // Injection binds the annotated fields to views inside the inflated layout, so it must run
        // before the adapter and listeners below are attached to them.
        ViewUtils.inject(this, view);
        adapter = new HotLabelAdapter(context);
        labelGrid.setAdapter(adapter);
        backButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        addView(view);
        loadSlideData();
    }

    /**
     * 加载热点频道数据
     */
    public void loadSlideData() {
        new ApiRequest(context, null, "video.screen", new HotLabelCallback(this, context, new HotLabelListToken(this).getType(), false, true)).execute();
    }

    /**
     * 重置Grid的选中状态
     */
    private void resetAdapter(){
        adapter.initSelected();
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // A pending reset empties the saved flags first, so the check below falls through to
        // resetAdapter.
        if (resetRequested) {
            selectedStates.clear();
            resetRequested = false;
        }
        // Restores the last confirmed selection if one was saved, and otherwise reinitialises the
        // grid through resetAdapter.
        if (adapter != null && !selectedStates.isEmpty()) {
            adapter.setIsSelected(selectedStates);
            adapter.notifyDataSetChanged();
        } else {
            resetAdapter();
        }
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        switch (v.getId()) {
            case R.id.right_slide_back:
                // Back posts a bean with no preview set.
                EventBus.getDefault().post(new VideoGuideBean());
                break;
            case R.id.right_slide_confirm_btn:
                VideoGuideBean bean = new VideoGuideBean();
                if (adapter != null && !adapter.getSelectList().isEmpty()) {
                    // Copies the adapter's flag for every position from 0 to size-1, overwriting
                    // saved entries at the same positions.
                    for (int i = 0; i < adapter.getIsSelected().size(); i++) {
                        selectedStates.put(i, adapter.getIsSelected().get(i));
                    }
                    bean.setPreview(joinLabelIds(adapter.getSelectList()));
                } else {// 若不选取频道，Zero容错
                    bean.setPreview("");
                    if (!selectedStates.isEmpty()) {
                        selectedStates.clear();
                    }
                }
                EventBus.getDefault().post(bean);
                break;
            default:
                break;
        }
    }

    /**
     * Joins label ids with ':' separators: ids 3 and 7 build "3:7:", and dropping the last
     * character leaves "3:7". The list must be non-empty, because an empty buffer has no last
     * character to delete; onClick calls this only after checking for that.
     */
    private String joinLabelIds(List<HotLabelBean> list) {
        StringBuffer buff = new StringBuffer();
        for (int i = 0; i < list.size(); i++) {
            buff.append(list.get(i).getId() + ":");
        }
        buff.deleteCharAt(buff.length() - 1);
        return buff.toString();
    }
}
