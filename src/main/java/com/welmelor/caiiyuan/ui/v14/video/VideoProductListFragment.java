/*
 * Shows the video's products in a ListView behind an ExceptionView, which swaps in a no-products
 * message when the list is empty. initData creates the adapter and binds the views;
 * updateProducts, which the activity calls when the detail arrives, creates the adapter itself if
 * initData has not run yet.
 */
package com.welmelor.caiiyuan.ui.v14.video;

import android.view.View;
import android.widget.ListView;

import com.galvolin.core.widget.ExceptionView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.adapter.VideoProductAdapter;
import com.welmelor.caiiyuan.bean.ProductBean;
import com.welmelor.caiiyuan.ui.WelmeLorFragment;

import java.util.List;

public class VideoProductListFragment extends WelmeLorFragment {

	@ViewInject(R.id.video_list)
	private ListView productList;
	@ViewInject(R.id.sc_exview)
	private ExceptionView exceptionView;

	private VideoProductAdapter productAdapter;

	@Override
	protected void initView(View rootView) {
		
	}

	@Override
	protected int getLayoutId() {
		return R.layout.video_product_list_layout;
	}

	@Override
	protected void initData() {
		productAdapter = new VideoProductAdapter(context);
		productList.setAdapter(productAdapter);
		
		exceptionView.setNoDataTextView("无商品信息");
		exceptionView.setNoDataImageView(-1);
		exceptionView.bindContentView(productList);		
	}

	public void updateProducts(List<ProductBean> beans){
		if(productAdapter == null){
			productAdapter = new VideoProductAdapter(context);
			productList.setAdapter(productAdapter);			
		}
		// A null or empty list selects state 1 and leaves the adapter's items unchanged; otherwise
		// the items are refreshed first and state 0 is shown.
		if(beans == null || beans.size()==0){
			exceptionView.showState(1);
		}
		else{
			productAdapter.refreshItems(beans);
			exceptionView.showState(0);
		}
	}
	
}
