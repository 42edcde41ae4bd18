/*
 * Screen with three swipeable tabs of the user's groups: all, created and joined. initView creates
 * the three list fragments once. It then connects a ViewPager to a FragmentPagerAdapter that
 * returns those instances by position, links the tab strip to the pager and styles the strip. Tab
 * titles and pages match by position: 0 is all, 1 is created and 2 is joined. The right title
 * button opens the group list web page.
 */
package com.welmelor.caiiyuan.ui.group;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.galvolin.core.widget.PagerSlidingTabStrip;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.common.ActivityNavigator;
import com.welmelor.caiiyuan.ui.WelmeLorActivity;

public class MyGroupActivity extends WelmeLorActivity {

    /**
     * initView also looks up both views with findViewById, so these fields are set whether or not
     * injection ran.
     */
    @ViewInject(R.id.tabs_c)
    private PagerSlidingTabStrip tabStrip;

    @ViewInject(R.id.pager_c)
    private ViewPager viewPager;
    private GroupPagerAdapter pagerAdapter;

    /**
     * getItem returns these fields, so they must be created before the adapter is attached.
     */
    private CreatedGroupFragment createdGroupFragment;
    private JoinedGroupFragment joinedGroupFragment;
    private AllGroupFragment allGroupFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.my_group_layout;
    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
        // Opens the page with an empty title string.
        ActivityNavigator.openWebPage(context, "", "group@group/groupList.html");
    }

    @Override
    protected void initView() {
        setTitle2("我的团");
        // The right title view serves as a text button here; onRightClick handles its taps.
        rightImage.setText("其它团购");
        allGroupFragment = new AllGroupFragment();
        joinedGroupFragment = new JoinedGroupFragment();
        createdGroupFragment = new CreatedGroupFragment();
        viewPager = (ViewPager) findViewById(R.id.pager_c);
        // With three pages, this limit keeps every page alive while the user swipes, so no list is
        // rebuilt when its tab returns.
        viewPager.setOffscreenPageLimit(3);
        pagerAdapter = new GroupPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs_c);
        // The strip reads its tab titles from the pager's adapter, so the adapter is set first.
        tabStrip.setViewPager(viewPager);
        viewPager.setCurrentItem(0);

        styleTabs();
    }

    public class GroupPagerAdapter extends FragmentPagerAdapter {
        /**
         * The order must match the positions in getItem, and getCount is taken from this array's
         * length.
         */
        private String titles[] = {"全部", "我发起的", "我参加的"};

        /**
         * Replacing the titles changes getCount, while getItem maps only positions 0 to 2.
         */
        public void setTitles(String[] titles) {
            this.titles = titles;
        }

        public GroupPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            BaseGroupFragment orderFragment = null;
            switch (position) {
                case 0:
                    orderFragment = allGroupFragment;
                    break;
                case 1:
                    orderFragment = createdGroupFragment;
                    break;
                case 2:
                    orderFragment = joinedGroupFragment;
                    break;
            }
            return orderFragment;
        }
    }

    private void styleTabs() {
        tabStrip.setShouldExpand(true);
        // The alpha byte 00 makes the divider fully transparent.
        tabStrip.setDividerColor(Color.parseColor("#00808080"));

        // getDimension returns pixels as a float, and the cast drops the fractional part.
        int textSize = (int) getResources().getDimension(R.dimen.common_text_size_15);
        tabStrip.setTextSize(textSize);
        tabStrip.setUnderlineColorResource(R.color.line_color);

        tabStrip.setUnderlineHeight((int) getResources().getDimension(R.dimen.tab_underline_height));
        tabStrip.setIndicatorHeight((int) getResources().getDimension(R.dimen.tab_line_height));

        tabStrip.setIndicatorColorResource(R.color.color_ff7012);
        tabStrip.setIndicatorPadding(R.dimen.tab_height);
        tabStrip.setSelectedTextColorResource(R.color.color_ff7012);

        tabStrip.setTextColorResource(R.color.color_808080);
        tabStrip.setTabBackground(0);
    }

}
