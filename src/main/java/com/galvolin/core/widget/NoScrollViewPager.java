/*
 * ViewPager whose swiping stays off unless setScrollable(true) is called. While it is off, touch
 * events are neither intercepted nor consumed.
 */
package com.galvolin.core.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 不滚动的ViewPager.
 *
 */
public class NoScrollViewPager extends ViewPager {
    /** 是否可以滚动 */
    private boolean scrollable = false;

    /**
     * 必备构造函数.
     *
     * @param context 上下文.
     * @param attrs   属性.
     */
    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 获取是否可以滚动.
     *
     * @return 是否可以滚动
     */
    public boolean isScrollable() {
        return scrollable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false leaves every touch to the children, so a drag never becomes a page
        // swipe.
        if (!scrollable) {
            return false;
        } else {
            return super.onInterceptTouchEvent(event);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // An event that is not consumed goes back to the parent. Pages can still be changed in
        // code through ViewPager's own methods.
        if (!scrollable) {
            return false;
        } else {
            return super.onTouchEvent(event);
        }
    }

    /**
     * 设置是否可以滚动.
     *
     * @param scrollable 是否可以滚动
     */
    public void setScrollable(boolean scrollable) {
        // Read on each touch event, so a change applies from the next event on.
        this.scrollable = scrollable;
    }

}
