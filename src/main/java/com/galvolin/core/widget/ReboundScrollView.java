/*
 * ScrollView that lets its single child be dragged past the top or bottom edge with damping, then
 * springs it back on release. onFinishInflate takes the first child as contentView, and
 * onInterceptTouchEvent and handleTouch track the last touch Y. While the scroll position is at an
 * edge, each move shifts the child's layout by half the finger movement. originalRect keeps the
 * child's bounds from before the first shift. reboundToOrigin restores those bounds and clears the
 * rect for the next drag.
 */
package com.galvolin.core.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

/**
 * 回弹的滚动条.
 */
public class ReboundScrollView extends ScrollView {

    /** 最大滑动距离. */
    private static final int MAX_MOVE_DISTANCE = 200;
    /** 阻尼比. */
    private static final float DAMPING_RATIO = 0.5f;

    private View contentView;

    /**
     * Empty means no over-scroll is in progress. It is filled on the first move at an edge and
     * emptied on rebound.
     */
    private Rect originalRect = new Rect();

    private float lastTouchY;

    Context context;

    public ReboundScrollView(Context context) {
        super(context);
        this.context = context;
    }

    public ReboundScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public ReboundScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * 控制滑动事件.
     * @param event 事件.
     */
    private void handleTouch(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN :
                lastTouchY = event.getY();
                break;
            case MotionEvent.ACTION_UP :
            case MotionEvent.ACTION_CANCEL :

                // 手指抬起时，需要回弹到原点.
                if (isRectChanged()) {
                    reboundToOrigin();
                }
                break;
            case MotionEvent.ACTION_MOVE :
                float touchY = event.getY();

                // Positive when the finger moves up. A finger going from y=300 to y=320 gives -20,
                // which shifts the child down by (int)(-20 * 0.5) = 10px.
                int moveDistance = (int)(lastTouchY - touchY);

                lastTouchY = touchY;

                if (isAtEdge()) {
                    // 记录下原始的rect.
                    if (originalRect.isEmpty()) {
                        originalRect.set(contentView.getLeft(), contentView.getTop(),
                                contentView.getRight(), contentView.getBottom());
                    }
                    // 控制移动范围.
                    int newTop = contentView.getTop() - moveDistance;
                    // The limit is checked against the undamped step, so the child stops moving
                    // once its top would pass 200px in either direction.
                    if (newTop < MAX_MOVE_DISTANCE && newTop > -MAX_MOVE_DISTANCE) {
                        //进行移动.
                        contentView.layout(contentView.getLeft(), contentView.getTop() - (int)(moveDistance * DAMPING_RATIO),
                                contentView.getRight(), contentView.getBottom() - (int)(moveDistance * DAMPING_RATIO));
                    }
                }
                break;
            default :
                break;
        }

    }

    /**
     * 判断是否在最顶端或最底端.
     * @return true if scrolled to the top or the bottom
     */
    private boolean isAtEdge() {
        // offset is the largest scroll position. When the content is shorter than the view, offset
        // is negative and only scrollY == 0 counts as an edge.
        final int offset = contentView.getMeasuredHeight() - getHeight();
        final int scrollY = getScrollY();
        return (scrollY == 0 || scrollY == offset);
    }

    /**
     * 判断view是否改变.
     * @return true if rect no empty
     */
    private boolean isRectChanged() {
        return !originalRect.isEmpty();
    }

    /**
     * 回弹至原始的位置.
     */
    private void reboundToOrigin() {
        // The animation only smooths the visual return. The layout call right after it puts the
        // child back at its recorded bounds at once.
        final TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, contentView.getTop(), originalRect.top);
        translateAnimation.setDuration(200);
        contentView.startAnimation(translateAnimation);
        contentView.layout(originalRect.left, originalRect.top,
                originalRect.right, originalRect.bottom);
        // Clearing the rect lets the next drag at an edge record fresh bounds.
        originalRect.setEmpty();
    }

    @Override
    protected void onFinishInflate() {
        // With no child, contentView stays null and onTouchEvent falls back to plain ScrollView
        // behaviour.
        if (getChildCount() > 0) {
            contentView = getChildAt(0);
        }

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 获取手指第一次落下时的Y坐标值
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Recorded here because a child that handles the down event keeps it from reaching
            // onTouchEvent. Without this, the first move would be measured from a stale Y.
            lastTouchY = ev.getY();
        }
        return super.onInterceptTouchEvent(ev);
    }



    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        if (contentView == null) {
            return super.onTouchEvent(ev);
        }

        // The rebound handling runs first, and ScrollView then still scrolls normally with the
        // same event.
        handleTouch(ev);

        return super.onTouchEvent(ev);
    }

}
