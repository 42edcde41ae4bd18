/*
 * Hosts the four order list tabs in a ViewPager under a sliding tab strip. initView creates one
 * fragment per status up front, and OrderPagerAdapter returns those same instances by position,
 * with titles in matching order. The intent's "order_type" int chooses the tab shown first. The
 * right button in the title bar opens the history order page.
 */
package com.welmelor.caiiyuan.ui.v21.order;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.galvolin.core.widget.PagerSlidingTabStrip;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.common.ActivityNavigator;
import com.galvolin.core.AppConstants;
import com.welmelor.caiiyuan.ui.WelmeLorActivity;

public class OrderV21Activity extends WelmeLorActivity
{

    private OrderPagerAdapter pagerAdapter;

    private AllOrderFragment allOrderFragment;
    private WaitPayOrderFragment waitPayOrderFragment;
    private WaitSendOrderFragment waitSendOrderFragment;
    private FinishOrderFragment finishOrderFragment;

    @ViewInject(R.id.pager_order)
    private ViewPager pager;

    @ViewInject(R.id.tabs_order)
    private PagerSlidingTabStrip tabStrip;

    @Override
    protected int getLayoutId()
    {
        return R.layout.order_v21_activity_layout;
    }

    @Override
    protected void initView()
    {
        setTitle2("我的订单");
        rightImage.setText("历史订单");

        // These are built before the adapter exists because getItem returns these fields instead
        // of creating fragments.
        allOrderFragment = new AllOrderFragment();
        waitPayOrderFragment = new WaitPayOrderFragment();
        waitSendOrderFragment = new WaitSendOrderFragment();
        finishOrderFragment = new FinishOrderFragment();

        pager = (ViewPager) findViewById(R.id.pager_order);
        // A ViewPager has four pages here, and a limit of 4 keeps every page's fragment attached
        // once built. A lower limit would let distant tabs be torn down and rebuilt.
        pager.setOffscreenPageLimit(4);
        pagerAdapter = new OrderPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(pagerAdapter);

        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs_order);
        // The adapter is attached before the strip is bound, because the strip's tab labels come
        // from getPageTitle.
        tabStrip.setViewPager(pager);

        // This is a page index: 0 is all, 1 is awaiting payment, 2 is awaiting receipt, 3 is
        // finished. ViewPager clamps out-of-range values, so 7 opens page 3.
        int order_type = getIntent().getIntExtra("order_type", 0);
        pager.setCurrentItem(order_type);

        setupTabStrip();
    }

    @Override
    protected void onRightClick()
    {
        super.onRightClick();
        // The history list opens as a separate page through ActivityNavigator, keyed by the
        // AppConstants constant.
        ActivityNavigator.openPage(context, "历史订单", AppConstants.HISTORY_ORDER_PAGE);
    }

    /**
     * 设置TabStrip属性
     */
    private void setupTabStrip()
    {
        // With this set, tabs share the strip's width equally instead of wrapping their text.
        tabStrip.setShouldExpand(true);

        tabStrip.setDividerColor(Color.parseColor("#ffffff"));

        // getDimension returns pixels as a float, and the int cast drops the fraction.
        tabStrip.setTextSize((int) getResources().getDimension(R.dimen.common_text_size_15));

        tabStrip.setUnderlineColorResource(R.color.line_color);
        tabStrip.setUnderlineHeight((int) getResources().getDimension(R.dimen.tab_underline_height));
        tabStrip.setIndicatorHeight((int) getResources().getDimension(R.dimen.tab_line_height));
        tabStrip.setIndicatorColorResource(R.color.color_ff7012);
        tabStrip.setIndicatorPadding(R.dimen.tab_height);
        tabStrip.setSelectedTextColorResource(R.color.color_ff7012);
        tabStrip.setTextColorResource(R.color.color_808080);

        // Passing 0 gives the tabs no background resource.
        tabStrip.setTabBackground(0);

    }

    public class OrderPagerAdapter extends FragmentPagerAdapter
    {

        /**
         * Its length sets getCount, and the order must match the cases in getItem; adding a title
         * needs a matching case.
         */
        private String[] titles =
                { "全部订单", "待付款", "待收货", "已完成" };

        public OrderPagerAdapter(FragmentManager fm)
        {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position)
        {
            return titles[position];
        }

        @Override
        public int getCount()
        {
            return titles.length;
        }

        @Override
        public Fragment getItem(int position)
        {
            // FragmentPagerAdapter calls this only for positions below getCount, that is 0 to 3,
            // so the default branch is not reached.
            BaseOrderFragment fragment = null;
            switch (position)
            {
                case 0:
                    fragment = allOrderFragment;
                    break;
                case 1:
                    fragment = waitPayOrderFragment;
                    break;
                case 2:
                    fragment = waitSendOrderFragment;
                    break;
                case 3:
                    fragment = finishOrderFragment;
                    break;
                default:
                    break;
            }
            return fragment;
        }

    }

}
