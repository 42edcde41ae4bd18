/*
 * Shows the user's coupons in two tabs, currently usable and currently unusable, backed by a
 * ViewPager and a tab strip. initView reads totalAmount, items and from from the launching intent
 * once and puts them in one Bundle that both tab fragments receive as arguments, so both lists
 * query with the same amount and items. It then wires the pager and tab strip, styles the strip
 * and sends one count request covering both statuses. The right title button opens
 * HistoryTicketActivity.
 */
package com.welmelor.caiiyuan.ui.v21.ticket;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import com.galvolin.core.net.ApiRequest;
import com.galvolin.core.widget.PagerSlidingTabStrip;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.ui.WelmeLorActivity;

public class TicketV21Activity extends WelmeLorActivity {

    @ViewInject(R.id.pager_c)
    ViewPager viewPager;
    @ViewInject(R.id.tabs_c)
    PagerSlidingTabStrip tabStrip;

    TicketPagerAdapter pagerAdapter;
    private String totalAmount;
    private String items;
    /**
     * Falls back to true when the intent lacks the extra. If getIntent returned null, this keeps
     * Java's default false and the string fields stay null.
     */
    private boolean from;
    private UseTicketFragment useTicketFragment;
    private UnUseTicketFragment unUseTicketFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.ticket_v21_layout;
    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
        startActivity(new Intent(context, HistoryTicketActivity.class));
    }

    @Override
    protected void initView() {
        setTitle2("我的优惠券");

        rightImage.setText("历史");

        Intent intent = getIntent();
        if (intent != null) {
            totalAmount = intent.getStringExtra("totalAmount");
            items = intent.getStringExtra("items");
            from = intent.getBooleanExtra("from", true);
        }


        // One Bundle instance is shared by both fragments. With no intent extras it carries null
        // strings, which BaseTicketFragment turns into an amount of "0".
        Bundle bundle = new Bundle();
        bundle.putString("totalAmount", totalAmount);
        bundle.putString("items", items);
        bundle.putBoolean("from", from);
        useTicketFragment = new UseTicketFragment();
        unUseTicketFragment = new UnUseTicketFragment();
        useTicketFragment.setArguments(bundle);
        unUseTicketFragment.setArguments(bundle);

        viewPager = (ViewPager) findViewById(R.id.pager_c);
        pagerAdapter = new TicketPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs_c);
        // The adapter is attached first so the strip can build its tabs from getCount and
        // getPageTitle.
        tabStrip.setViewPager(viewPager);

        viewPager.setCurrentItem(0);

        configureTabStrip();
        requestTicketCounts();
    }

    public class TicketPagerAdapter extends FragmentPagerAdapter {
        /**
         * The number of titles is the number of tabs. Position 0 is the usable list and position 1
         * the unusable list.
         */
        private String[] titles = new String[]{"当前可用", "当前不可用"};

        public TicketPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * 设置显示的tab文字
         *
         * @param titles tabTitle数组
         */
        public void setTitles(String[] titles) {
            this.titles = titles;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        /**
         * tab的个数
         */
        @Override
        public int getCount() {
            return titles.length;
        }

        /**
         * 获取fragment
         */
        @Override
        public Fragment getItem(int position) {
            // Returns the instances built in initView rather than new ones. Any position other
            // than 0 or 1 yields null.
            Fragment fragment;
            switch (position) {
                case 0:
                    fragment = useTicketFragment;
                    break;
                case 1:
                    fragment = unUseTicketFragment;
                    break;
                default:
                    fragment = null;
                    break;
            }
            return fragment;
        }
    }

    /**
     * 标签栏的配置
     */
    private void configureTabStrip() {
        tabStrip.setShouldExpand(true);
        tabStrip.setDividerColor(Color.parseColor("#808080"));

        //字体大小
        tabStrip.setTextSize((int) getResources().getDimension(R.dimen.common_text_size_15));

        //分割线颜色
        tabStrip.setUnderlineColorResource(R.color.line_color);
        //分割线粗细
        tabStrip.setUnderlineHeight((int) getResources().getDimension(R.dimen.tab_underline_height));

        //导航线高度
        tabStrip.setIndicatorHeight((int) getResources().getDimension(R.dimen.tab_line_height));
        //导航线颜色
        tabStrip.setIndicatorColorResource(R.color.color_ff7012);
        //导航线内边距
        tabStrip.setIndicatorPadding(R.dimen.tab_height);

        //tab上文字的颜色
        tabStrip.setSelectedTextColorResource(R.color.color_ff7012);
        tabStrip.setTextColorResource(R.color.color_808080);
        tabStrip.setTabBackground(0);
    }

    /**
     * 请求每个tab对应的优惠券数量
     */
    private void requestTicketCounts() {
        RequestParams params = new RequestParams();

        // Group 0 uses status "1" (STATUS_AVAILABLE) and group 1 uses status "2"
        // (STATUS_UNAVAILABLE), matching tab positions 0 and 1. Each group repeats the amount and
        // items, so each count is based on the same query as its tab's list.
        params.addQueryStringParameter("0_status", "1");
        // An empty or null amount becomes "0", the same fallback as
        // BaseTicketFragment.createParams.
        params.addQueryStringParameter("0_totalAmount", TextUtils.isEmpty(totalAmount) ? "0" : totalAmount);
        params.addQueryStringParameter("0_items", items);

        params.addQueryStringParameter("1_status", "2");
        params.addQueryStringParameter("1_totalAmount", TextUtils.isEmpty(totalAmount) ? "0" : totalAmount);
        params.addQueryStringParameter("1_items", items);

        // The method string names promotion.count once per parameter group, and the call goes
        // through requestMultiple rather than request. The decoded result is handed to
        // TicketCountCallback.
        new ApiRequest(context, params, "promotion.count,promotion.count",
                new TicketCountCallback(this, context, new TicketCountType(this).getType(), false)).requestMultiple();
    }
}
