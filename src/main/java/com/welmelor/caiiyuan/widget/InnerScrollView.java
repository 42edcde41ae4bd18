/*
 * ScrollView for nesting in another scrolling parent. It blocks parent interception during its own
 * gestures, but releases a gesture to the parent when it starts with the content at the bottom and
 * the finger moves up. The scroll range is captured on the first scroll change and read at each
 * ACTION_DOWN to decide whether the view is at the bottom.
 */
package com.welmelor.caiiyuan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class InnerScrollView extends ScrollView {

    boolean atBottom        = true;

    float   downY           = 0;

    boolean allowIntercept  = true;

    /**
     * -1 until the first onScrollChanged stores computeVerticalScrollRange, and not updated after
     * that. While it is not positive, atBottom is set false on every ACTION_DOWN.
     */
    int     scrollRange     = -1;

    public InnerScrollView (Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public InnerScrollView (Context context) {
        this(context, null);
    }

    public InnerScrollView (Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getRawY();
            allowIntercept = true;
            // Counts as the bottom when scroll offset plus height reaches the range within 2 px.
            // For example, range 1000, height 400 and scrollY 599 give 999 >= 998.
            if (scrollRange > 0 && (getScrollY() + getMeasuredHeight()) >= scrollRange - 2)
                atBottom = true;
            else
                atBottom = false;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            if (!allowIntercept) {
                getParent().requestDisallowInterceptTouchEvent(false);
                return false;
            } else if (atBottom && downY - ev.getRawY() > 2) {
                allowIntercept = false;
                getParent().requestDisallowInterceptTouchEvent(false);
                return false;
            }
        }
        getParent().requestDisallowInterceptTouchEvent(allowIntercept);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        if (scrollRange < 0)
            scrollRange = computeVerticalScrollRange();
        super.onScrollChanged(l, t, oldl, oldt);
    }
}
