package com.welmelor.caiiyuan.adapter;

import android.view.View;

import com.welmelor.caiiyuan.WelmeLorApplication;
import com.welmelor.caiiyuan.bean.VideoCommentBean;

/**
 * 点赞: the like is kept locally under userId + videoId + commentId (the key the adapter reads for
 * the icon); a comment counts one like per user, and its shown count goes up by one.
 */
class CommentZanClickListener implements View.OnClickListener {
	final VideoCommentAdapter adapter;
	final VideoCommentBean comment;

	CommentZanClickListener(VideoCommentAdapter adapter, VideoCommentBean comment) {
		this.adapter = adapter;
		this.comment = comment;
	}

	@Override
	public void onClick(View v) {
		String key = WelmeLorApplication.getInstance(adapter.mContext).getCustomerId()
				+ comment.getVideoId() + comment.getId();
		if (!adapter.vuManager.getBoolean(key, false)) {
			adapter.vuManager.setBoolean(key, true);
			try {
				comment.setApproval(String.valueOf(Integer.parseInt(comment.getApproval()) + 1));
			} catch (NumberFormatException e) {
				comment.setApproval("1");
			}
			adapter.notifyDataSetChanged();
		}
	}
}
