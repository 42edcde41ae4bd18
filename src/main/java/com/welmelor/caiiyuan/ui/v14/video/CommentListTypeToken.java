/*
 * Captures WelmelorListBean of VideoCommentBean as a generic type through fastjson TypeReference
 * subclassing, and keeps the comment fragment.
 */
package com.welmelor.caiiyuan.ui.v14.video;

import com.alibaba.fastjson.TypeReference;
import com.galvolin.core.net.WelmelorListBean;
import com.welmelor.caiiyuan.bean.VideoCommentBean;

/**
 * "video.comment.list" 的返回: the comments come in value.
 */
class CommentListTypeToken extends TypeReference<WelmelorListBean<VideoCommentBean>> {
    final VideoCommentFragment fragment;

    CommentListTypeToken(VideoCommentFragment fragment) {
        this.fragment = fragment;
    }
}
