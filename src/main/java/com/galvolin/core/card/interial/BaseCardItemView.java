package com.galvolin.core.card.interial;

import android.content.Context;
import android.util.AttributeSet;

import com.galvolin.core.card.DataCard;
import com.galvolin.core.utils.LogUtil;
import com.galvolin.core.utils.ToastUtils;
import com.dexafree.materialList.model.CardItemView;

/**
 * 基类
 */
public abstract class BaseCardItemView<T extends DataCard> extends CardItemView<T> {

	/**
	 * The context passed to the constructor, used for toasts.
	 */
	public Context context;

	public BaseCardItemView(Context context) {
		this(context, null);
	}

	public BaseCardItemView(Context context, AttributeSet attrs) {
		// When no defStyle is given, -1 is passed on.
		this(context, attrs, -1);
	}

	public BaseCardItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	/**
	 * The views are found in updateView first, then the card's data is bound to them.
	 */
	@Override
	public void build(T t) {
		updateView();
		bindData(t);
	}

	/**
	 * 绑定数据: subclasses show the card's data here; the base has nothing to show.
	 */
	public void bindData(T data) {
	}

	/**
	 * 数据更新后UI更新
	 */
	public abstract void updateView();

	public void log(String message) {
		LogUtil.debug(message);
	}

	public void showToast(int text) {
		ToastUtils.showToast(context, text);
	}

	public void showToast(String text) {
		ToastUtils.showToast(context, text);
	}
}
