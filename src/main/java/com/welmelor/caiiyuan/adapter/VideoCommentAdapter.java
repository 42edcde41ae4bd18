/*
 * Fills video comment rows: a masked display name, an icon shown for comment status 1, a relative
 * time, the approval value and the comment text. Replies start with "回复", then the masked name of
 * the user being replied to, shown in blue. The liked icon is chosen from a boolean in
 * PreferenceCache under a key built from the customer id, video id and comment id. The like and
 * reply areas get listener objects that hold this adapter and the comment bean.
 */
package com.welmelor.caiiyuan.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvolin.core.adapter.AFBaseAdapter;
import com.galvolin.core.adapter.BaseViewHolder;
import com.galvolin.core.adapter.ViewHolder;
import com.galvolin.core.cache.PreferenceCache;
import com.galvolin.core.utils.ValidateUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.WelmeLorApplication;
import com.welmelor.caiiyuan.bean.VideoCommentBean;

/**
 * 视频评论
 *
 */
public class VideoCommentAdapter extends AFBaseAdapter<VideoCommentBean> {

	/**
	 * Read on every bind to look up the stored like state of each comment.
	 */
	PreferenceCache vuManager = null;
	
	public VideoCommentAdapter(Context context) {
		super(context);
		// mContext is set by the superclass constructor, so the cache is fetched after
		// super(context) has run.
		vuManager = PreferenceCache.getInstance(mContext);
	}

	@Override
	protected int getAdapterLayout() {
		return R.layout.video_comment_item_layout;
	}

	@Override
	protected BaseViewHolder getHolder(View view) {
		return new VideoCommentHolder(view);
	}

	@Override
	protected void setItemView(int position, VideoCommentBean bean, ViewHolder holder) {
		VideoCommentHolder vh = (VideoCommentHolder) holder;
		
		vh.name.setText(parseRule(bean.getDisplayName()));
		if (bean.getCommentStatus() == 1) {
			vh.godIcon.setVisibility(View.VISIBLE);
		} else {
			vh.godIcon.setVisibility(View.GONE);
		}
		vh.time.setText(timeRule(bean.getCreateTime()));
		vh.zanText.setText(bean.getApproval());
		// An empty or null reply customer id means a plain comment, whose text is shown unchanged.
		if (TextUtils.isEmpty(bean.getReplyCustomerId())) {
			vh.content.setText(bean.getContent());
		} else {
			String user = parseRule(bean.getReplyDisplayName());
			String text = "回复" + user + ":" + bean.getContent();
			SpannableString spanText = new SpannableString(text);
			// The prefix "回复" is two characters, so the masked name is found at index 2. For the
			// name "ab***fg" the span covers 2 to 9.
			int index = text.indexOf(user);
			spanText.setSpan(new ForegroundColorSpan(Color.parseColor("#5191d2")), 
					index, 
					index + user.length(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			vh.content.setText(spanText);
		}
		// 已点赞的评论显示选中图标
		if (vuManager.getBoolean(WelmeLorApplication.getInstance(mContext).getCustomerId() + bean.getVideoId() + bean.getId(), false)) {
			vh.zanIcon.setImageResource(R.drawable.xuanzhongdianzhan);
		} else {
			vh.zanIcon.setImageResource(R.drawable.dianzhan);
		}
	}

	@Override
	protected void setItemViewClickListener(int position, ViewHolder holder) {
		// The listeners get the bean itself rather than the position.
		VideoCommentBean comment = getItem(position);
		VideoCommentHolder vh = (VideoCommentHolder) holder;
		vh.zanLayout.setOnClickListener(new CommentZanClickListener(this, comment));
		vh.pinLayout.setOnClickListener(new CommentReplyClickListener(this, comment));
	}
	
	class VideoCommentHolder extends BaseViewHolder {

		@ViewInject(R.id.comment_photo)
		private ImageView photo;
		
		@ViewInject(R.id.comment_name)
		private TextView name;
		
		@ViewInject(R.id.comment_god)
		private ImageView godIcon;
		
		@ViewInject(R.id.comment_time)
		private TextView time;
		
		@ViewInject(R.id.comment_content)
		private TextView content;
		
		@ViewInject(R.id.comment_zan_lay)
		private View zanLayout;
		
		@ViewInject(R.id.comment_zan_icon)
		private ImageView zanIcon;
		
		@ViewInject(R.id.comment_zan_txt)
		private TextView zanText;
		
		@ViewInject(R.id.comment_pin_lay)
		private View pinLayout;
		
		public VideoCommentHolder(View convertView) {
			super(convertView);
		}
		
	}
	
	/**
	 * 名称规则
	 */
	private String parseRule(String name) {
		// An empty or null name becomes "***". A mobile number keeps its first three characters,
		// then "****", then everything from index 7.
		if (TextUtils.isEmpty(name)) {
			name = "***";
		} else if (ValidateUtils.isMobile(name)) {
			name = name.substring(0, name.length() - name.substring(3).length()) + "****" + name.substring(7);
		} else if (ValidateUtils.isEmail(name)){
			String temp = name.substring(0, name.indexOf("@"));
			if (temp.length() >= 4) {
				name = temp.substring(0, 2) + "***" + temp.substring(temp.length() - 2, temp.length()) + name.substring(name.indexOf("@"));
			}
		} else if (ValidateUtils.isNickname(name)) {
			// A nickname keeps only its first character plus "**".
			name = name.substring(0,1) + "**";
		} else {
			// Any other name shorter than 4 characters becomes its first character plus "***", so
			// "abc" gives "a***". Longer names keep the first two and last two characters:
			// "abcdefg" gives "ab***fg".
			if (name.length() < 4) {
				name = name.substring(0,1) + "***";
			} else {
				name = name.substring(0,2) + "***" + name.substring(name.length() - 2, name.length());
			}
		}
		return name;
	}
	
	/**
	 * 时间规则
	 */
	private String timeRule (long time) {
		long current = System.currentTimeMillis();
		long delta = current - time;
		long seconds = delta / 1000;
		long minutes = seconds / 60;
		long hours = minutes / 60;
		long days = hours / 24;
		String text = "";
		
		if (minutes < 60) {
			if (minutes <= 0) {
				text = "1分钟前";
			} else {
				text = minutes+"分钟前";
			}
		} else if (hours < 24) {
			text = hours + "小时前";
		} else {
			text = days + "天前";
		}
		
		return text;
	}
}
