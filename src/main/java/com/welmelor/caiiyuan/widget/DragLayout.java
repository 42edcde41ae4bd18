package com.welmelor.caiiyuan.widget;

import android.content.Context;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * 商品详情两页布局: the first child (the info page) and the second child (the web detail) are
 * stacked vertically, each as tall as this layout. Dragging the first page up past the threshold
 * (or flinging it) slides to the second page and tells the next-page listener; dragging the second
 * page down slides back. The inner views hand the drag over by allowing the intercept when they
 * are scrolled to their end.
 */
public class DragLayout extends ViewGroup {

    // 翻页的速度阈值 px/s
    private static final int VEL_THRESHOLD = 100;
    // 翻页的距离阈值 px
    private static final int DISTANCE_THRESHOLD = 100;

    private final ViewDragHelper dragHelper;

    private final GestureDetectorCompat gestureDetector;

    private View firstPage;

    private View secondPage;

    private int pageHeight;

    // top of the first page when the finger went down: 0 on the first page, -pageHeight on the second
    private int firstTopOnDown;

    private CurrentPageListener nextPageListener;

    public interface CurrentPageListener {
        void nextPage();
    }

    public DragLayout(Context context) {
        this(context, null);
    }

    public DragLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        dragHelper = ViewDragHelper.create(this, 10f, new DragCallback());
        gestureDetector = new GestureDetectorCompat(context, new VerticalScrollDetector());
    }

    public void setNextPageListener(CurrentPageListener listener) {
        this.nextPageListener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        firstPage = getChildAt(0);
        secondPage = getChildAt(1);
    }

    /**
     * 回到第一页
     */
    public void toFirstPage() {
        slideFirstPageTo(0);
    }

    /**
     * 滑到第二页
     */
    public void toSecondPage() {
        slideFirstPageTo(-pageHeight);
    }

    /**
     * 回到顶部: the first page is scrolled back to its start and shown again.
     */
    public void scrollToTop() {
        firstPage.scrollTo(0, 0);
        toFirstPage();
    }

    private void slideFirstPageTo(int top) {
        if (dragHelper.smoothSlideViewTo(firstPage, 0, top)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (firstPage == null || secondPage == null) {
            return;
        }
        pageHeight = b - t;
        // The first page keeps its current offset, so a layout pass during a slide does not jump.
        int top = Math.max(-pageHeight, Math.min(firstPage.getTop(), 0));
        firstPage.layout(0, top, r - l, top + pageHeight);
        secondPage.layout(0, top + pageHeight, r - l, top + 2 * pageHeight);
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (firstPage == null || secondPage == null) {
            return false;
        }
        boolean verticalScroll = gestureDetector.onTouchEvent(ev);
        boolean shouldIntercept = dragHelper.shouldInterceptTouchEvent(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // the helper keeps the down position for the drag that may follow
            dragHelper.processTouchEvent(ev);
            firstTopOnDown = firstPage.getTop();
        }
        return shouldIntercept && verticalScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (firstPage == null || secondPage == null) {
            return false;
        }
        dragHelper.processTouchEvent(event);
        return true;
    }

    /**
     * A scroll counts as vertical when it moves more in y than in x.
     */
    private static class VerticalScrollDetector extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return Math.abs(distanceY) > Math.abs(distanceX);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return child == firstPage || child == secondPage;
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            return pageHeight;
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            if (child == firstPage) {
                return Math.max(-pageHeight, Math.min(top, 0));
            }
            return Math.max(0, Math.min(top, pageHeight));
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            // the other page follows, so the two always stay one above the other
            if (changedView == firstPage) {
                secondPage.offsetTopAndBottom(dy);
            } else {
                firstPage.offsetTopAndBottom(dy);
            }
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            if (releasedChild == firstPage) {
                boolean next = yvel < -VEL_THRESHOLD
                        || (firstTopOnDown == 0 && firstPage.getTop() < -DISTANCE_THRESHOLD);
                if (dragHelper.smoothSlideViewTo(firstPage, 0, next ? -pageHeight : 0)) {
                    ViewCompat.postInvalidateOnAnimation(DragLayout.this);
                }
                if (next && nextPageListener != null) {
                    nextPageListener.nextPage();
                }
            } else {
                boolean back = yvel > VEL_THRESHOLD
                        || (firstTopOnDown == -pageHeight && secondPage.getTop() > DISTANCE_THRESHOLD);
                if (dragHelper.smoothSlideViewTo(secondPage, 0, back ? pageHeight : 0)) {
                    ViewCompat.postInvalidateOnAnimation(DragLayout.this);
                }
            }
        }
    }
}
