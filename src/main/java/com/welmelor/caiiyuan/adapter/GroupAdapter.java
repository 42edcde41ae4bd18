/*
 * Fills group-buy list rows from GroupBean items and lets a row start the actions for its group.
 * setItemView shows the product image, name, member limit and price, and picks the status text and
 * the two button labels from the status code. setItemViewClickListener gives each row's views
 * listener objects that hold this adapter and the row position. The package-private final methods
 * open the group detail screen, ask to confirm leaving a group, and send the "group.quit" request
 * whose reply goes to ExitGroupCallback.
 */
package com.welmelor.caiiyuan.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvolin.core.adapter.AFBaseAdapter;
import com.galvolin.core.adapter.BaseViewHolder;
import com.galvolin.core.adapter.ViewHolder;
import com.galvolin.core.dialog.CommonDialog;
import com.galvolin.core.net.ApiRequest;
import com.galvolin.core.utils.ImageLoaderUtils;
import com.galvolin.core.utils.NumberFormatUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.bean.GroupBean;
import com.welmelor.caiiyuan.ui.group.GroupDetailActivity;

public class GroupAdapter extends AFBaseAdapter<GroupBean>{

	/**
	 * Button labels: action1 gets GROUP_TEXT_1 for every status 0 to 3, while action2 gets
	 * GROUP_TEXT_2 only for status 0 and GROUP_TEXT_3 for statuses 1, 2 and 3.
	 */
	private static final String GROUP_TEXT_1 = "查看团详情";
	private static final String GROUP_TEXT_2 = "我要退团";
	private static final String GROUP_TEXT_3 = "查看订单详情";
	
	public GroupAdapter(Context context) {
		super(context);
	}

	@Override
	protected int getAdapterLayout() {
		return R.layout.group_item_layout;
	}

	@Override
	protected BaseViewHolder getHolder(View view) {
		return new GroupHolder(view);
	}

	@Override
	protected void setItemView(int position, GroupBean bean, ViewHolder holder) {
		GroupHolder vh = (GroupHolder) holder;
		
		
		ImageLoaderUtils.displayImage(mContext, bean.getProductIcon(), vh.image);
		vh.name.setText(bean.getName());
		// The per-group limit is followed by the unit text, so a limit of 5 shows "5人团".
		vh.person.setText(bean.getPerGroupLimit() + "人团");
		// The price is passed through formatDecimal with 2 and gets the yuan sign in front.
		vh.price.setText("￥" + NumberFormatUtils.formatDecimal(bean.getPrice(), 2));
		//状态:0:组团中;1:组团成功;2、3:组团失败,退款中
		if (bean.getStatus() == 0 ) {
			vh.status.setText("组团中");
			vh.action1.setText(GROUP_TEXT_1);
			vh.action2.setText(GROUP_TEXT_2);
		} else if(bean.getStatus() == 1) {
			vh.status.setText("组团成功");
			vh.action1.setText(GROUP_TEXT_1);
			vh.action2.setText(GROUP_TEXT_3);
		} else if(bean.getStatus() == 2) {
			vh.status.setText("组团失败, 退款中");
			vh.action1.setText(GROUP_TEXT_1);
			vh.action2.setText(GROUP_TEXT_3);
		} else if(bean.getStatus() == 3) {
			vh.status.setText("组团失败, 退款中");
			vh.action1.setText(GROUP_TEXT_1);
			vh.action2.setText(GROUP_TEXT_3);
		}
	}

	@Override
	protected void setItemViewClickListener(int position, ViewHolder holder) {
		GroupHolder h = (GroupHolder) holder;
		// New listeners are made on each call, so each keeps the position of the row it was set
		// for.
		h.container.setOnClickListener(new GroupItemClickListener(this, position));
		h.action1.setOnClickListener(new ViewGroupDetailClickListener(this, position));
		// The leave-group listener is also given the holder, unlike the other two.
		h.action2.setOnClickListener(new ExitGroupClickListener(this, h, position));
	}
	
	class GroupHolder extends BaseViewHolder {

		@ViewInject(R.id.group_lay)
		View container;

		@ViewInject(R.id.group_img)
		ImageView image;
		
		@ViewInject(R.id.group_name)
		TextView name;
		
		@ViewInject(R.id.group_person)
		TextView person;
		
		@ViewInject(R.id.group_price)
		TextView price;
		
		@ViewInject(R.id.group_status)
		TextView status;
		
		@ViewInject(R.id.group_acion1)
		Button action1;
		
		@ViewInject(R.id.group_acion2)
		Button action2;
		
		public GroupHolder(View convertView) {
			super(convertView);
		}
		
	}

	/**
	 * The detail screen gets both ids as extras named "activityId" and "groupId".
	 */
	final void toDetailPage(int groupId, int activityId) {
		Intent intent = new Intent(mContext, GroupDetailActivity.class);
		intent.putExtra("activityId", activityId);
		intent.putExtra("groupId", groupId);
		mContext.startActivity(intent);
	}

	/**
	 * Leaving a group first asks for confirmation, and the group id is handed to the confirm
	 * listener. Only the dialog's form with a title sets up its buttons (the title is left empty).
	 */
	final void confirmExitGroupDialog(int groupId) {
		CommonDialog dialog = new CommonDialog(mContext, "", "确认退团", "取消", "确定");
		dialog.setOnConfirmListener(new ExitGroupConfirmListener(this, groupId));
		dialog.show();
	}

	/**
	 * Sends the group id as the query parameter "groupId" to the "group.quit" API;
	 * ExitGroupCallback handles the reply, parsed as the type from GroupTypeToken.
	 */
	final void exitGroup(int groupId) {
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("groupId", String.valueOf(groupId));
		ApiRequest net = new ApiRequest(mContext, 
				params, 
				"group.quit", 
				new ExitGroupCallback(this, mContext, new GroupTypeToken(this).getType(), true));
		net.send();
	}
	
}
