/*
 * Two-tab pager with a U card recharge tab and a recharge-gift tab. initViews creates both
 * fragments before building the adapter, because getItem returns those exact instances from the
 * activity's public fields. The fromPayPage extra is passed to the U card fragment as an argument.
 * The tab to open first comes from an int extra. A Double value of -1.0 is posted on EventBus once
 * setup is done.
 */
package com.welmelor.caiiyuan.ui.user;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.galvolin.core.widget.PagerSlidingTabStrip;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.ui.WelmeLorActivity;
import com.welmelor.caiiyuan.ui.fragment.RechargeGiftFragment;
import com.welmelor.caiiyuan.ui.fragment.UCardRechargeFragment;
import com.welmelor.caiiyuan.util.NavigationUtils;
import com.ypy.eventbus.EventBus;

public class RechargeGiftActivity extends WelmeLorActivity {

	@ViewInject(R.id.pager_sliding_tab)
	private PagerSlidingTabStrip tabStrip;
	@ViewInject(R.id.vp_page)
	private ViewPager viewPager;
	private RechargeGiftPagerAdapter pagerAdapter;

	/**
	 * Static, so it keeps an explicit reference to the activity instead of an implicit one, and
	 * reads the fragment fields when the pager asks for a page.
	 */
	public static class RechargeGiftPagerAdapter extends FragmentPagerAdapter {
		final RechargeGiftActivity activity;
		/**
		 * The two titles fix the tab count: getCount returns 2, and each title sits at its page's
		 * position.
		 */
		private final String[] titles = { "U鲜卡充值", "充值送礼" };

		public RechargeGiftPagerAdapter(RechargeGiftActivity acitvity,
				FragmentManager fm) {
			super(fm);
			this.activity = acitvity;
		}

		@Override
		public int getCount() {
			return titles.length;
		}

		@Override
		public Fragment getItem(int position) {
			Fragment fragment = null;
			// Positions other than 0 and 1 return null, but getCount limits the pager to those
			// two.
			switch (position) {
			case 0:
				fragment = activity.uCardFragment;
				break;
			case 1:
				fragment = activity.giftFragment;
				break;
				
			}
			return fragment;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return titles[position];
		}
	}

	/**
	 * Public so the pager adapter can read them; both must be set before setAdapter runs.
	 */
	public UCardRechargeFragment uCardFragment;
	public RechargeGiftFragment giftFragment;

	private int currentItem = 0;

	private void initTabStrip() {
		tabStrip.setShouldExpand(true);
		tabStrip.setDividerColor(Color.parseColor("#808080"));
		// getDimension returns pixels as a float, and the cast truncates it, e.g. 14.7 becomes 14.
		tabStrip.setTextSize((int) getResources().getDimension(
				R.dimen.common_text_size));
		tabStrip.setUnderlineColorResource(R.color.transparent);
		tabStrip.setUnderlineHeight((int) getResources().getDimension(
				R.dimen.no_dimen));
		tabStrip.setIndicatorHeight((int) getResources().getDimension(
				R.dimen.single_line_height));
		tabStrip.setIndicatorColorResource(R.color.theme_orange);
		tabStrip.setIndicatorPadding(R.dimen.common_large_padding);
		tabStrip.setSelectedTextColorResource(R.color.theme_orange);
		tabStrip.setTextColorResource(R.color.common_text_black);
		tabStrip.setBackgroundColor(Color.WHITE);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.recharge_gift;
	}

	@Override
	protected void initViews() {
		setTitle2("充值送礼");
		uCardFragment = new UCardRechargeFragment();
		Bundle data = new Bundle();
		// The flag is copied into the U card fragment's arguments and defaults to false when the
		// extra is missing.
		data.putBoolean("fromPayPage",
				getIntent().getBooleanExtra("fromPayPage", false));
		uCardFragment.setArguments(data);
		giftFragment = new RechargeGiftFragment();

		pagerAdapter = new RechargeGiftPagerAdapter(this,
				getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		tabStrip = (PagerSlidingTabStrip) findViewById(R.id.pager_sliding_tab);
		tabStrip.setViewPager(viewPager);
		// Senders must use this exact key spelling. Without it, 0 opens the U card tab and 1 opens
		// the gift tab.
		currentItem = NavigationUtils.getIntExtra(getIntent(), "currnetItem", 0);
		viewPager.setCurrentItem(currentItem);

		// Any EventBus subscriber for Double events receives -1.0 each time this screen is set up.
		EventBus.getDefault().post(-1.0);

	}
}
