/*
 * LinearLayout for nesting inside a scrolling parent. It asks the parent not to intercept touches
 * during its own gestures, but hands the gesture back when a drag starts downward while its second
 * child sits near its top. The state for one gesture (down position, near-top flag, whether
 * interception is still blocked) is reset on each ACTION_DOWN and read on each ACTION_MOVE.
 */
package com.welmelor.caiiyuan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.galvolin.core.utils.CommonUtils;

public class InnerLinearLayout extends LinearLayout {

    boolean atTop     = true;

    float   downY     = 0;

    boolean allowIntercept = true;

    public InnerLinearLayout (Context context) {
        this(context, null);
    }

    public InnerLinearLayout (Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public InnerLinearLayout (Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getRawY();
            allowIntercept = true;
            atTop = isNearTop();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // Once the gesture has been released, later moves are not dispatched here and the
            // parent may intercept them.
            if (!allowIntercept) {
                getParent().requestDisallowInterceptTouchEvent(false);
                return false;
            } else if (atTop && ev.getRawY() - downY > 2) {
                allowIntercept = false;
                getParent().requestDisallowInterceptTouchEvent(false);
                return false;
            }
        }
        // In every other case the parent is kept from intercepting, so this layout and its
        // children receive the events.
        getParent().requestDisallowInterceptTouchEvent(allowIntercept);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * True with fewer than two children, or when the second child's top differs from this layout's
     * top by less than 48 dp, converted to pixels by CommonUtils.dip2px.
     */
    private boolean isNearTop() {
        if (getChildCount() < 2 || Math.abs(getChildAt(1).getTop() - getTop()) < CommonUtils.dip2px(getContext(), 48f))
            return true;
        return false;
    }
}
