package com.welmelor.caiiyuan.adapter;

import android.view.View;

import com.welmelor.caiiyuan.bean.HotLabelBean;

/**
 * 频道标签的选中/取消: keeps the row's flag and the selected list in step with its check box, then
 * redraws so the label takes the checked colours.
 */
class LabelCheckListener implements View.OnClickListener {
	final HotLabelAdapter adapter;
	final int position;
	final HotLabelBean bean;
	final HotLabelAdapter.HotLabelHolder holder;

	LabelCheckListener(HotLabelAdapter adapter, int position, HotLabelBean bean,
			HotLabelAdapter.HotLabelHolder holder) {
		this.adapter = adapter;
		this.position = position;
		this.bean = bean;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		boolean checked = holder.checkBox.isChecked();
		adapter.getIsSelected().put(position, checked);
		if (checked) {
			if (!adapter.getSelectList().contains(bean)) {
				adapter.getSelectList().add(bean);
			}
		} else {
			adapter.getSelectList().remove(bean);
		}
		adapter.notifyDataSetChanged();
	}
}
