/*
 * Submit button handler that dismisses the comment dialog, posts an OrderBean event on the default
 * EventBus and finishes the activity, the same steps the countdown timer takes on expiry.
 */
package com.welmelor.caiiyuan.ui.product;

import android.view.View;

import com.welmelor.caiiyuan.bean.OrderBean;
import com.ypy.eventbus.EventBus;

class CommentSubmitClickListener implements View.OnClickListener {

    final ProductCommentActivity activity;

    CommentSubmitClickListener(ProductCommentActivity commentActivity) {
        this.activity = commentActivity;
    }

    @Override
    public void onClick(View v) {
        activity.commentDialog.dismiss();
        EventBus.getDefault().post(new OrderBean());
        activity.finish();
    }

}
