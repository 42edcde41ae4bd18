/*
 * Dialog that lists goods which have stopped selling and, when the user confirms, removes them
 * from the cart through CartApi. The list passed to refreshGoods feeds both the adapter and the
 * delete parameter. initViews must create the adapter before refreshGoods is called, and
 * refreshGoods must run before the delete button is pressed. SalesEndCallback dismisses the dialog
 * once the request returns, while the cancel id dismisses at once.
 */
package com.welmelor.caiiyuan.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;

import com.galvolin.core.dialog.BaseDialog;
import com.galvolin.core.utils.AndroidUtils;
import com.gc.materialdesign.views.ButtonRectangle;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.adapter.SalesEndDialogAdapter;
import com.welmelor.caiiyuan.bean.GoodsSalesEndBean;
import com.welmelor.caiiyuan.cart.CartApi;

import java.util.List;

/**
 * 停售商品对话框
 */
public class SalesEndDialog extends BaseDialog {
	@ViewInject(R.id.list)
	private ListView goodsList;
	@ViewInject(2131165672)
	private ButtonRectangle cancelButton;
	@ViewInject(R.id.deleteButton)
	private ButtonRectangle confirmButton;
	private SalesEndDialogAdapter adapter;
	List<GoodsSalesEndBean> goods;

	public SalesEndDialog(Context context) {
		super(context);
		Window window = getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.gravity = Gravity.CENTER;
		// Fixes the height at 420 dp, converted to pixels for this screen, with the window
		// centered.
		lp.height = AndroidUtils.dipToPx(this.context, 420);
		window.setAttributes(lp);
	}

	@OnClick({ R.id.deleteButton, 2131165672 })
	private void onButtonClick(View view) {
		switch (view.getId()) {
		case R.id.deleteButton:
			CartApi.deleteCartItems(context, buildGoodsParam(goods),
					new SalesEndCallback(this));
			break;
		case 2131165672:
			dismiss();
			break;
		default:
			break;
		}
	}

	/**
	 * Pairs each product id with a quantity of 1 and strips the trailing comma, so ids 11 and 12
	 * give "11:1,12:1". The list needs at least one item: with none there is no comma to strip and
	 * deleteCharAt(-1) throws.
	 */
	private String buildGoodsParam(List<GoodsSalesEndBean> goods) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < goods.size(); i++) {
			sb.append(goods.get(i).getProductId() + ":").append("1,");
		}
		sb.deleteCharAt(sb.length() - 1);
		return sb.toString();
	}

	@Override
	public int getLayoutId() {
		return R.layout.dialog_sales_end;
	}

	/**
	 * The list shown is also the one the delete request takes.
	 */
	public void refreshGoods(List<GoodsSalesEndBean> goods) {
		this.goods = goods;
		adapter.refreshItems(goods);
	}

	@Override
	public void initViews() {
		adapter = new SalesEndDialogAdapter(context);
		goodsList.setAdapter(adapter);
	}
}
