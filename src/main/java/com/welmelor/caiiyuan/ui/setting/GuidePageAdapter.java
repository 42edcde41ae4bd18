/*
 * PagerAdapter that shows a list of ready-made views supplied by the caller. instantiateItem adds
 * the view at that position to the container and returns the view itself as the page key.
 * destroyItem removes that view, and isViewFromObject matches by equality. setPages must be called
 * before the pager calls getCount, because getCount reads the list directly.
 */
package com.welmelor.caiiyuan.ui.setting;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class GuidePageAdapter extends PagerAdapter {

    //界面列表
    private List<View> pages;

    public void setPages(List<View> pages) {
        this.pages = pages;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View v = pages.get(position);
        container.addView(v);
        return v;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0.equals(arg1);
    }
}
