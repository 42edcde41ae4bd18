/*
 * Base list adapter that keeps its rows in a list and creates each row view once from the subclass
 * layout. The row's holder is stored in the view's tag, and on every getView the subclass fills
 * the row and attaches its click listeners. Of the list-changing methods, only appendItem and
 * refreshItems notify the list. The adapter also records the current and previous visible position
 * ranges for subclasses to test.
 */
package com.galvolin.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.galvolin.core.utils.AndroidUtils;
import com.galvolin.core.utils.LogUtil;
import com.galvolin.core.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用列表Adapter基类
 */
public abstract class AFBaseAdapter<T> extends BaseAdapter {

	/**
	 * May be the caller's own list after initItems or refreshItems, so outside changes to that
	 * list show up here; getCount treats null as empty.
	 */
	protected List<T> items;

	protected LayoutInflater inflater;

	public Context mContext;

	protected boolean mIsScrolling = false; // 列表是否处于滚动状态

	protected int mFirstPosition = 0;

	/**
	 * Defaults to 12, so the first setPositionRange call records a previous range of 0 to 12.
	 */
	protected int mLastPosition = 12; // 显示的最后一条数据

	protected int mPrevFirstPosition = 0;

	protected int mPrevLastPosition = 0;

	public AFBaseAdapter(Context context) {
		this.mContext = context;
		this.inflater = LayoutInflater.from(mContext);
		this.items = new ArrayList<>();
	}

	/**
	 * append item
	 * 
	 * @param items
	 */
	public void appendItem(List<T> items) {
		this.items.addAll(items);
		notifyDataSetChanged();
	}

	/**
	 * clear item
	 */
	public void clearItems() {
		// Swaps in an empty list without notifying, so the list keeps showing old rows until
		// notifyDataSetChanged is called.
		items = new ArrayList<>();
	}

	public void debug(String message) {
		LogUtil.debug(message);
	}

	protected abstract int getAdapterLayout();

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	protected abstract ViewHolder getHolder(View convertView);

	@Override
	public T getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	/**
	 * get items
	 */
	public List<T> getItems() {
		return items;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder hold = null;
		if (convertView == null) {
			// The holder is built only for a newly inflated view; recycled views get theirs back
			// from the tag.
			convertView = inflater.inflate(getAdapterLayout(), null);
			hold = getHolder(convertView);
			convertView.setTag(hold);
		} else {
			hold = (ViewHolder) convertView.getTag();
		}

		// Runs for new and recycled views alike, so setItemView must reset anything it may have
		// set for an earlier row.
		setItemView(position, getItem(position), hold);
		setItemViewClickListener(position, hold);
		return convertView;
	}

	public void initItems(List<T> items) {
		this.items = items;
	}

	public boolean isInPrevPositionRange(int position) {
		// False while no previous range is recorded, meaning the previous last is 0. Example:
		// after setPositionRange(0, 9) and then (5, 14), positions 0 to 9 give true and 10 gives
		// false.
		if (mPrevLastPosition != 0 && position >= mPrevFirstPosition && position <= mPrevLastPosition) {
			return true;
		} else {
			return false;
		}
	}

	public void refreshItems(List<T> items) {
		clearItems();
		this.items = items;
		notifyDataSetChanged();
	}

	/**
	 * 列表是否处于滚动状态
	 * 
	 * @param mIsScrolling
	 */
	public void setIsSCrolling(boolean mIsScrolling) {
		this.mIsScrolling = mIsScrolling;
	}

	protected abstract void setItemView(int position, T item, ViewHolder holder);

	protected abstract void setItemViewClickListener(int position, ViewHolder hold);

	/**
	 * 设置界面显示的item position范围
	 * 
	 * @param firstPosition
	 * @param lastPosition
	 */
	public void setPositionRange(int firstPosition, int lastPosition) {
		// The current range must be copied to the previous one before being overwritten.
		mPrevFirstPosition = mFirstPosition;
		mPrevLastPosition = mLastPosition;
		mFirstPosition = firstPosition;
		mLastPosition = lastPosition;

		LogUtil.info("setPositionLimit prevFirst: " + mPrevFirstPosition + ", prevLast: " + mPrevLastPosition + ", first: " + mFirstPosition + ", last: " + mLastPosition);
	}

	public boolean toCheckNetWorkValid() {
		if (!AndroidUtils.isNetworkAvailable(mContext)) {
			toShowToast("网络不给力");
			return false;
		}
		return true;
	}

	public void toShowToast(int text) {
		ToastUtils.showToast(mContext, text);
	}

	public void toShowToast(String text) {
		ToastUtils.showToast(mContext, text);
	}
}
