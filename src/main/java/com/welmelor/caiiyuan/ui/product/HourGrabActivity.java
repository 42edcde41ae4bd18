/*
 * Shows hour-grab products as swipeable pages, one fragment per product, starting at the index
 * passed in the intent. initView wires the pager and the ExceptionView, then calls loadProducts,
 * which shows state 3 and sends a GET without parameters. showProducts builds a fragment for each
 * product, sets the pager adapter and jumps to the remembered index. The adapter reads the
 * activity's fragments list directly, so that list is filled before the adapter is set.
 */
package com.welmelor.caiiyuan.ui.product;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;

import com.galvolin.core.widget.ExceptionView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.galvolin.core.net.RequestClient;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.bean.HourGrapProductBean;
import com.welmelor.caiiyuan.ui.WelmeLorActivity;
import com.welmelor.caiiyuan.ui.fragment.HourGrabFragment;
import com.welmelor.caiiyuan.util.NavigationUtils;

import java.util.ArrayList;
import java.util.List;

public class HourGrabActivity extends WelmeLorActivity{
	ViewPager viewPager ;
	/**
	 * Page to show. It is read from the intent and kept current by onPageSelected.
	 */
	int currentIndex = 0;
	List<HourGrapProductBean> products;
	/**
	 * One fragment per product, in product order; the pager adapter reads it directly.
	 */
	List<HourGrabFragment> fragments = new ArrayList<HourGrabFragment>();
	private HotSalePagerAdapter pagerAdapter;
	IndexCallback pageChangeListener;
	
	
	@Override
	protected int getLayoutId() {
		return R.layout.activity_prouct_container;
	}
	
	public void setPageChangeListener(IndexCallback pageChangeListener) {
		this.pageChangeListener = pageChangeListener;
	}

	
	@Override
	protected void initView() {
		viewPager = (ViewPager) findViewById(R.id.view_pager);
		// Reads the start page from the currnetItem extra, defaulting to 0.
		currentIndex = NavigationUtils.getIntExtra(getIntent(), "currnetItem", 0);
		viewPager.setCurrentItem(currentIndex);
		
		viewPager.setOnPageChangeListener(new OnPageChangeListener() {

			@Override
			public void onPageScrollStateChanged(int state) {
				if(pageChangeListener != null){
					pageChangeListener.onPageSelected(state);
				}
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageSelected(int position) {
				currentIndex = position;
			}
		});
		
		// The ExceptionView shows loadingView as its custom view and sends clicks to
		// HourGrabClickListener.
		exceptionView.setCustomView(loadingView);
		exceptionView.setClickAction(new HourGrabClickListener(this));
		
		loadProducts();
	}
	
	@Override
	public boolean isTitleBarEnabled() {
		return false;
	}
	
	/**
	 * A null or empty list shows state 1 instead of pages. Otherwise it shows state 0 and gives
	 * each product a fragment whose arguments hold the product and its index.
	 */
	void showProducts(List<HourGrapProductBean> products){
		this.products = products;
		if(this.products == null || this.products.size() ==0){
			exceptionView.showState(1);
		}else{
			exceptionView.showState(0);
			for (int i=0;i<this.products.size();i++) {
				HourGrabFragment fragment = new HourGrabFragment();
				Bundle b = new Bundle();
				b.putSerializable("product", this.products.get(i));
				b.putInt("curItem", i);
				fragment.setArguments(b);
				fragment.setListener(new HourGrabPageListener(this));
				fragments.add(fragment);
			}
			
			pagerAdapter = new HotSalePagerAdapter(HourGrabActivity.this, getSupportFragmentManager());
			viewPager.setAdapter(pagerAdapter);
			// A pager without pages ignores setCurrentItem: the item asked for is shown now.
			viewPager.setCurrentItem(currentIndex);
		}
	}
	
	/**
	 * Page count and pages come from the HourGrabActivity fragments list. Position 0 is titled
	 * TOP1, position 1 TOP2, and so on.
	 */
	public static class HotSalePagerAdapter extends FragmentPagerAdapter{
		
		final HourGrabActivity activity;
		
		public HotSalePagerAdapter(HourGrabActivity activity,FragmentManager fm) {
			super(fm);
			this.activity = activity;
		}

		@Override
		public int getCount() {
			// Returns 0 for a null or empty list, otherwise its size.
			return this.activity.fragments == null||
					this.activity.fragments.size() == 0?0:this.activity.fragments.size();
		}

		@Override
		public Fragment getItem(int position) {
			Fragment fragment = activity.fragments == null||
					activity.fragments.size() == 0?null:this.activity.fragments.get(position);
			return fragment;
		}
		
		@Override
		public CharSequence getPageTitle(int position) {
			return this.activity.fragments == null||
					this.activity.fragments.size() == 0? null: "TOP"+(position + 1);
		}
		
	}
	
	@ViewInject(R.id.exception_view)
	private ExceptionView exceptionView;
	@ViewInject(R.id.request_loading)
	private View loadingView;
	
	final void loadProducts(){
		// State 3 stays until showProducts switches to state 0 or 1.
		exceptionView.showState(3);
		RequestClient client = new RequestClient(this.context, null);
		client.get(com.galvolin.core.net.ApiUrls.HOUR_GRAB_PRODUCTS, new HourGrabCallback(
				this, this.context, new HourGrabTypeRef(this)
						.getType(), false, true));
	}
	
}
