/*
 * ListViewCompat subclass that measures to the full height of its items, so it can sit inside
 * another scrolling list or a scroll view.
 */
package com.galvolin.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.galvolin.core.widget.slidelist.ListViewCompat;

/**
 * 将ListView高度自定义，使得可以嵌套列表.
 */
public class NoScrollListview extends ListViewCompat {

    /**
     * 必备构造函数.
     * @param context 上下文.
     * @param attrs 属性.
     */
    public NoScrollListview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest MeasureSpec size. AT_MOST lets the list take its
        // whole content height.
        int expandSpec = View.MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
