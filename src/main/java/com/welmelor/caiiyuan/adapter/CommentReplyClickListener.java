/*
 * Handles a tap on a comment's reply control for VideoCommentAdapter. A user who is not logged in
 * goes to the login screen. Otherwise a ReplyDialog opens, carrying the comment's video id,
 * comment id, author id and display name.
 */
package com.welmelor.caiiyuan.adapter;

import android.os.Bundle;
import android.view.View;

import com.galvolin.core.ui.BaseActivity;
import com.welmelor.caiiyuan.WelmeLorApplication;
import com.welmelor.caiiyuan.bean.VideoCommentBean;
import com.welmelor.caiiyuan.common.ActivityNavigator;
import com.welmelor.caiiyuan.dialog.ReplyDialog;

/**
 * 回复评论: opens the reply dialog for this comment (guests go to login first).
 */
class CommentReplyClickListener implements View.OnClickListener {
	final VideoCommentAdapter adapter;
	final VideoCommentBean comment;

	CommentReplyClickListener(VideoCommentAdapter adapter, VideoCommentBean comment) {
		this.adapter = adapter;
		this.comment = comment;
	}

	@Override
	public void onClick(View v) {
		if (!WelmeLorApplication.getInstance2(adapter.mContext).isLoggedIn()) {
			// Both branches cast adapter.mContext to BaseActivity, so this listener throws
			// ClassCastException if the adapter holds any other kind of Context.
			ActivityNavigator.startLogin((BaseActivity) adapter.mContext);
		} else {
			ReplyDialog dialog = new ReplyDialog();
			Bundle b = new Bundle();
			b.putBoolean("comment", false);
			b.putString("videoId", comment.getVideoId());
			b.putString("commentId", comment.getId());
			b.putString("replyCustomerId", comment.getCustomerId());
			b.putString("replyCustomer", comment.getDisplayName());
			// Arguments go in before show(), because a Fragment's arguments can only be set before
			// it is attached.
			dialog.setArguments(b);
			dialog.show(((BaseActivity) adapter.mContext).getSupportFragmentManager(), "reply");
		}
	}
}
