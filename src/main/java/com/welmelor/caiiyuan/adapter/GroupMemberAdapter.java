/*
 * Fills rows of group members with an avatar, the time they joined and a masked phone number. An
 * avatar is picked from built-in drawables by matching the head icon name exactly. If the number
 * is not accepted as mobile, the row shows the visitor label instead. Member rows get no click
 * handling.
 */
package com.welmelor.caiiyuan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvolin.core.adapter.AFBaseAdapter;
import com.galvolin.core.adapter.BaseViewHolder;
import com.galvolin.core.adapter.ViewHolder;
import com.galvolin.core.utils.TimeUtils;
import com.galvolin.core.utils.ValidateUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.bean.GroupMemberBean;

public class GroupMemberAdapter extends AFBaseAdapter<GroupMemberBean> {

	public GroupMemberAdapter(Context context) {
		super(context);
	}

	@Override
	protected int getAdapterLayout() {
		return R.layout.group_join_member_item_layout;
	}

	@Override
	protected BaseViewHolder getHolder(View view) {
		return new GroupMemberHolder(view);
	}

	@Override
	protected void setItemView(int position, GroupMemberBean bean, ViewHolder holder) {
		GroupMemberHolder vh = (GroupMemberHolder) holder;

		showHeaderIcon(bean.getHeadIcon(), vh.header);
		// The join time is formatted by TimeUtils.formatTime and put after the "参团时间:" label.
		vh.time.setText("参团时间:"
				+ TimeUtils.formatTime(bean.getCreateTime()));
		String phone = bean.getMobileNo();
		// length() minus substring(3).length() is 3, so the masked value is the first three
		// characters, "****", then everything from index 7. An 11-digit number keeps its first
		// three and last four digits. This needs every value accepted by isMobile to have at least
		// 7 characters, or substring(7) throws.
		if (ValidateUtils.isMobile(phone)) {
			phone = phone.substring(0, phone.length()
					- phone.substring(3).length())
					+ "****"
					+ phone.substring(7);
			vh.phone.setText(phone);
		} else {
			// Any value that isMobile does not accept, including an empty one, shows the visitor
			// label "游客".
			vh.phone.setText("游客");
		}
	}

	@Override
	protected void setItemViewClickListener(int position, ViewHolder holder) {
		
	}
	
	class GroupMemberHolder extends BaseViewHolder {
		@ViewInject(R.id.join_group_member_header)
		private ImageView header;

		@ViewInject(R.id.join_group_time)
		private TextView time;

		@ViewInject(R.id.member_phone_tv)
		private TextView phone;

		public GroupMemberHolder(View convertView) {
			super(convertView);
		}

	}

	/**
	 * Only the exact names "touxiang01" to "touxiang05" pick their drawables. Any other value,
	 * null included, falls through to touxiang06, because TextUtils.equals is false for a null
	 * string.
	 */
	private void showHeaderIcon(String head, ImageView imageView) {
		if (TextUtils.equals("touxiang01", head)) {
			imageView.setImageResource(R.drawable.touxiang01);
		} else if (TextUtils.equals("touxiang02", head)) {
			imageView.setImageResource(R.drawable.touxiang02);
		} else if (TextUtils.equals("touxiang03", head)) {
			imageView.setImageResource(R.drawable.touxiang03);
		} else if (TextUtils.equals("touxiang04", head)) {
			imageView.setImageResource(R.drawable.touxiang04);
		} else if (TextUtils.equals("touxiang05", head)) {
			imageView.setImageResource(R.drawable.touxiang05);
		} else {
			imageView.setImageResource(R.drawable.touxiang06);
		}
	}
}
