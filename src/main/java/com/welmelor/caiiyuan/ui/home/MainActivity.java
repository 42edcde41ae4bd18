package com.welmelor.caiiyuan.ui.home;

import android.app.ActivityGroup;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.ui.v14.video.VideoGuideActivity;
import com.ypy.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页: hosts the tab pages home, classify, discover and my (hosted as child activities, so they
 * have this screen as their parent) and the tab bar. The cart tab opens the cart screen instead.
 */
public class MainActivity extends ActivityGroup {

    /** The cart tab's icon, where products fly to when added to the cart. */
    public static View cartView;

    private static final Class<?>[] PAGES = {HomePageActivity.class, ClassifyActivity.class,
            VideoGuideActivity.class, UserInfoActivity.class};
    private static final int[] TABS = {R.id.tab_home, R.id.tab_classify, R.id.tab_found, R.id.tab_cart,
            R.id.tab_user};

    public Context context;
    public ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_main);
        cartView = findViewById(R.id.tab_cart_icon);
        final List<View> pages = new ArrayList<View>();
        for (Class<?> page : PAGES) {
            pages.add(getLocalActivityManager().startActivity(page.getSimpleName(),
                    new Intent(this, page)).getDecorView());
        }
        viewPager = (ViewPager) findViewById(R.id.main_pager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.setOffscreenPageLimit(PAGES.length);
        viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
                resumePage(position);
                if (position == 2) {
                    EventBus.getDefault().post("found");
                }
            }
        });
        for (int i = 0; i < TABS.length; i++) {
            findViewById(TABS[i]).setOnClickListener(new MainTabClickListener(this, i));
        }
        selectTab(0);
        resumePage(0);
        EventBus.getDefault().register(this);
    }

    /** The page shown is the one resumed (the others are paused), as in a tab host. */
    private void resumePage(int page) {
        getLocalActivityManager().startActivity(PAGES[page].getSimpleName(), new Intent(this, PAGES[page]));
    }

    /** Marks the tab of the page; the last page is the "my" tab, after the cart tab. */
    private void selectTab(int page) {
        int tab = page < 3 ? page : page + 1;
        for (int i = 0; i < TABS.length; i++) {
            findViewById(TABS[i]).setSelected(i == tab);
        }
    }

    public void onEventMainThread(String event) {
        if ("toHomePage".equals(event)) {
            viewPager.setCurrentItem(0);
        } else if ("toClassifyPage".equals(event)) {
            viewPager.setCurrentItem(1);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
