package com.welmelor.caiiyuan.adapter;

import android.view.View;

import com.welmelor.caiiyuan.bean.VideoGuideBean;

/**
 * Card tap: opens the video's detail page, or the "coming soon" notice for a card without a video.
 */
class VideoGuideItemClickListener implements View.OnClickListener {
    final VideoGuideAdapter adapter;
    final int position;

    VideoGuideItemClickListener(VideoGuideAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        VideoGuideBean item = adapter.getItem(position);
        adapter.toDetailPage(item.getId(), item.getVideoUrl());
    }
}
