/*
 * Result handler bound to a WelmeLorProductBottomView that receives a BaseBean and checks whether
 * its code equals "0".
 */
package com.welmelor.caiiyuan.widget;

import android.text.TextUtils;

import com.galvolin.core.net.BaseBean;
import com.welmelor.caiiyuan.cart.ResultCallback;

/**
* 回调处理类
*/
class ProductBottomCallback implements ResultCallback<BaseBean> {
	final WelmeLorProductBottomView view;

	ProductBottomCallback(
			WelmeLorProductBottomView welmeLorProductBottomView) {
		this.view = welmeLorProductBottomView;
	}

	@Override
	public void onResult(BaseBean result) {
		// A null code just fails this check, because TextUtils.equals treats null as unequal to
		// "0".
		if (TextUtils.equals(result.getCode(), "0")) {
		}
	}
}
