/*
 * Timer that closes the comment dialog when time runs out, posting an OrderBean event and
 * finishing the comment activity; ticks do nothing.
 */
package com.welmelor.caiiyuan.ui.product;

import android.os.CountDownTimer;

import com.welmelor.caiiyuan.bean.OrderBean;
import com.ypy.eventbus.EventBus;

class CommentCountDownTimer extends CountDownTimer {

    final ProductCommentActivity activity;

    public CommentCountDownTimer(ProductCommentActivity commentActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = commentActivity;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        if (activity.commentDialog == null)
            return;
        // If the dialog is no longer showing, for example after the submit button closed it,
        // nothing is posted or finished again.
        if (activity.commentDialog.isShowing()) {
            activity.commentDialog.dismiss();
            EventBus.getDefault().post(new OrderBean());
            activity.finish();
        }
    }

}
