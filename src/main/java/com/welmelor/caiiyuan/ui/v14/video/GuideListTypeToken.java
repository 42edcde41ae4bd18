/*
 * Captures WelmelorListBean of VideoGuideBean as a generic type through fastjson TypeReference
 * subclassing, and keeps the guide activity.
 */
package com.welmelor.caiiyuan.ui.v14.video;

import com.alibaba.fastjson.TypeReference;
import com.galvolin.core.net.WelmelorListBean;
import com.welmelor.caiiyuan.bean.VideoGuideBean;

/**
 * "video.list" 的返回: the videos come in value.
 */
class GuideListTypeToken extends TypeReference<WelmelorListBean<VideoGuideBean>> {
    final VideoGuideActivity activity;

    GuideListTypeToken(VideoGuideActivity activity) {
        this.activity = activity;
    }
}
