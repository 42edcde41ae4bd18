/*
 * Shows a list of tag labels, each with a checkbox, and tracks which ones are picked. Checked
 * state is kept per position in isSelected, and the picked beans are kept in hotBeans.
 * refreshItems loads new data and then initSelected resets every position to unchecked and empties
 * hotBeans. setItemView sets each checkbox from isSelected, gives a picked label orange text,
 * drops unpicked beans from hotBeans, and gives the checkbox a LabelCheckListener holding the
 * adapter, position, bean and holder.
 */
package com.welmelor.caiiyuan.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.galvolin.core.adapter.AFBaseAdapter;
import com.galvolin.core.adapter.BaseViewHolder;
import com.galvolin.core.adapter.ViewHolder;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.bean.HotLabelBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HotLabelAdapter extends AFBaseAdapter<HotLabelBean>{
	
	public HotLabelAdapter(Context context) {
		super(context);
	}
	// 用来控制CheckBox的选中状况
		HashMap<Integer, Boolean> isSelected = new HashMap<Integer, Boolean>();
		/**
		 * The picked beans. getSelectList hands out this same list object, so a caller sees later
		 * removals and clears.
		 */
		List<HotLabelBean> hotBeans = new ArrayList<HotLabelBean>();

		public HashMap<Integer, Boolean> getIsSelected() {
			return isSelected;
		}

		/**
		 * Copies values into the existing map instead of replacing it. It reads the argument only
		 * at keys 0 to size()-1, so it assumes those are exactly its keys. A null or empty
		 * argument changes nothing.
		 */
		public void setIsSelected(HashMap<Integer, Boolean> isSelected) {
			if (isSelected != null && isSelected.isEmpty() != true) {
				for (int i = 0; i < isSelected.size(); i++) {
					this.isSelected.put(i, isSelected.get(i));
				}
			}
		}

		public List<HotLabelBean> getSelectList() {
			return hotBeans;
		}

		/**
		 * Replaces the tracked list with the caller's own list, so later clears and removals in
		 * initSelected and setItemView act on that list.
		 */
		public List<HotLabelBean> setSelectList(List<HotLabelBean> hotBeans) {
			this.hotBeans = hotBeans;
			return this.hotBeans;
		}

		@Override
		protected int getAdapterLayout() {
			  return R.layout.right_slide_content_item_layout;
		}

		//更新数据，初始化CheckBox状态
		@Override
		public void refreshItems(List<HotLabelBean> datas) {
			// super.refreshItems runs first so that items already holds the new data when
			// initSelected sizes the map from it.
			super.refreshItems(datas);
			initSelected();
		}

		// 初始化isSelected的数据
		public void initSelected() {
			// With items null, the old selection and picked list are left untouched.
			if (items != null) {
				getIsSelected().clear();
				getSelectList().clear();
				for (int i = 0; i < items.size(); i++) {
					// One false entry per item: 3 items give {0:false, 1:false, 2:false}.
					getIsSelected().put(i, false);
				}
			}
		}	
		
		@Override
		protected BaseViewHolder getHolder(View view) {
			return new HotLabelHolder(view);
		}

		@Override
		protected void setItemView(int position, HotLabelBean bean,
				ViewHolder vh) {
			HotLabelHolder hotlabelHolder = (HotLabelHolder) vh;
			hotlabelHolder.tagText.setText(bean.getTag());
			hotlabelHolder.tagText.setTextColor(mContext.getResources().getColor(R.color.white));
			hotlabelHolder.tagText.setBackgroundColor(mContext.getResources().getColor(
				R.color.color_2a1907));
			//点击checkBox监听
			hotlabelHolder.checkBox.setOnClickListener(new LabelCheckListener(this, position, bean, hotlabelHolder));
			// 根据isSelected来设置checkbox的选中状况
			hotlabelHolder.checkBox.setChecked(getIsSelected().get(position));
			if(!isSelected.get(position)){
				// Removal uses equals and does nothing if the bean is absent. A bean leaves
				// hotBeans when its row is bound while unchecked.
				hotBeans.remove(bean);
				hotlabelHolder.tagText.setTextColor(mContext.getResources().getColor(R.color.white));
				hotlabelHolder.tagText.setBackgroundColor(mContext.getResources().getColor(
					R.color.color_2a1907));
			}else{
			    // 标签文字颜色和背景
				hotlabelHolder.tagText.setTextColor(mContext.getResources().getColor(R.color.color_ff9900));
				hotlabelHolder.tagText.setBackgroundColor(mContext.getResources().getColor(
				R.color.color_2a1907));
			}
		}
	
		@Override
		protected void setItemViewClickListener(int position, ViewHolder holder) {
		}
	
		class HotLabelHolder extends BaseViewHolder {

			@ViewInject(R.id.hot_lab_check_box)
			CheckBox checkBox;
			
			@ViewInject(R.id.hot_lab_tv)
			TextView tagText;

			public HotLabelHolder(View convertView) {
				super(convertView);
			}
	}
}
