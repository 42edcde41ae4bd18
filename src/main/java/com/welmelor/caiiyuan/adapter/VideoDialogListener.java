package com.welmelor.caiiyuan.adapter;

import com.galvolin.core.dialog.AbstractCommonDialogListener;

/**
 * The "视屏即将发布，敬请期待!" notice only has to be acknowledged: "我知道了" closes it and
 * nothing else happens.
 */
class VideoDialogListener extends AbstractCommonDialogListener {
    final VideoGuideAdapter adapter;

    VideoDialogListener(VideoGuideAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void clickCancelButton() {
    }

    @Override
    public void clickOKButton() {
    }
}
