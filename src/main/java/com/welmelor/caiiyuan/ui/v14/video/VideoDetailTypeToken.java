/*
 * Captures VideoGuideDetailBean as a generic type through fastjson TypeReference subclassing, and
 * keeps the detail activity.
 */
package com.welmelor.caiiyuan.ui.v14.video;

import com.alibaba.fastjson.TypeReference;
import com.welmelor.caiiyuan.bean.VideoGuideDetailBean;

/**
 * "video.detail" 的返回: video, products and barrages.
 */
class VideoDetailTypeToken extends TypeReference<VideoGuideDetailBean> {
    final VideoGuideDetailActivity activity;

    VideoDetailTypeToken(VideoGuideDetailActivity activity) {
        this.activity = activity;
    }
}
