package com.welmelor.caiiyuan.adapter;

import android.view.View;

import com.welmelor.caiiyuan.bean.VideoGuideBean;
import com.welmelor.caiiyuan.common.ActivityNavigator;

/**
 * 图文 icon: opens the card's image-text page in a web page titled with the video title.
 */
class VideoGuideImageTextClickListener implements View.OnClickListener {
    final VideoGuideAdapter adapter;
    final int position;

    VideoGuideImageTextClickListener(VideoGuideAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        VideoGuideBean item = adapter.getItem(position);
        ActivityNavigator.openWebPage(adapter.mContext, item.getTitle(), item.getImageTextUrl());
    }
}
