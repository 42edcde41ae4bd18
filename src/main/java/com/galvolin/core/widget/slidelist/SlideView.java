/*
 * A horizontal LinearLayout of a content frame (child 0) and an inflated action button (child 1).
 * Opening means scrollX grows from 0 to the button's width, which moves both children left and
 * brings the button into view. onInterceptTouchEvent records the down point and lets the touch
 * listener consume the gesture. Once a mostly horizontal move passes touch slop, the row takes the
 * gesture and onTouchEvent follows the finger, clamped to 0..button width. On release the
 * Scroller, driven by computeScroll, snaps the row open or shut. Every state change goes to
 * slideListener, and only the open state goes to touchListener.
 */
package com.galvolin.core.widget.slidelist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.galvolin.core.IdRes;
import com.galvolin.core.LayoutRes;

/**
 * 侧滑条目: a row whose content slides left to show an action button (item_slide_operate) on its
 * right.
 */
public class SlideView extends LinearLayout {

    /** Told how the row's state changes. */
    public interface OnSlideListener {
        int SLIDE_STATUS_OFF = 0;
        int SLIDE_STATUS_START_SCROLL = 1;
        int SLIDE_STATUS_ON = 2;

        void onSlide(View view, int status);
    }

    public interface OnSlideStarListener extends OnSlideListener {
    }

    private final FrameLayout contentLayout;
    protected final TextView holderView;
    private final Scroller scroller;
    private final int touchSlop;
    private OnSlideListener slideListener;
    /**
     * This is the package-level OnSlideListener, not the nested one: it can consume a touch at
     * ACTION_DOWN and hears only SLIDE_STATUS_ON from notifySlide.
     */
    private com.galvolin.core.widget.slidelist.OnSlideListener touchListener;
    /**
     * Checked at every move before a slide starts, so setting it false mid-gesture stops new
     * slides but not one already running.
     */
    protected boolean canSlide = true;
    private boolean sliding;
    /**
     * Set when the touch listener took the down event; it keeps onTouchEvent from starting a slide
     * later in the same gesture.
     */
    private boolean touchConsumed;
    /**
     * downX and downY come from ACTION_DOWN and are used for the slop test; lastX comes from the
     * last event and gives the per-move delta.
     */
    private float downX, downY, lastX;

    public SlideView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        contentLayout = new FrameLayout(context);
        // The content takes the full width, so the button sits past the right edge until the row
        // is scrolled.
        addView(contentLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Inflated without attaching, then added so that it becomes child 1, which menuWidth
        // reads.
        View operate = LayoutInflater.from(context).inflate(LayoutRes.item_slide_operate, this, false);
        addView(operate);
        holderView = (TextView) operate.findViewById(IdRes.holder);
    }

    public void setContentView(View view) {
        contentLayout.removeAllViews();
        contentLayout.addView(view);
    }

    public void setOnSlideListener(OnSlideListener listener) {
        slideListener = listener;
    }

    /**
     * Same name as the setter above; the argument's type picks which of the two listeners is set.
     */
    public void setOnSlideListener(com.galvolin.core.widget.slidelist.OnSlideListener listener) {
        touchListener = listener;
    }

    public boolean isSliding() {
        return sliding;
    }

    public boolean isOpened() {
        // Also true for a partly open row, for example scrollX 10 in the middle of a drag.
        return getScrollX() > 0;
    }

    public boolean isExpanded() {
        return isOpened();
    }

    /** Closes the row with an animation. */
    public void shrink() {
        if (getScrollX() != 0) {
            smoothScrollTo(0);
        }
    }

    /** Closes the row at once. */
    public void reset() {
        // The running animation is stopped first so that computeScroll cannot move the row again
        // after the jump to 0.
        scroller.forceFinished(true);
        scrollTo(0, 0);
    }

    private int menuWidth() {
        // Before layout this width is 0, so the clamp in onTouchEvent keeps the row shut.
        return getChildAt(1).getWidth();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = event.getY();
                sliding = false;
                touchConsumed = false;
                // Returning true here intercepts the whole gesture, and touchConsumed then stops
                // onTouchEvent from sliding.
                if (touchListener != null && touchListener.onSlide(this, OnSlideListener.SLIDE_STATUS_OFF)) {
                    touchConsumed = true;
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                // With slop 16, a move of dx 30 and dy 10 starts a slide; dx 30 and dy 40 is left
                // to the list as a vertical scroll.
                if (canSlide && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(event.getY() - downY)) {
                    sliding = true;
                    // Stops the parent list from taking the rest of the gesture for its own
                    // scrolling.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    notifySlide(OnSlideListener.SLIDE_STATUS_START_SCROLL);
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // A swipe that starts where no child takes the touch is seen here only.
                if (!sliding && !touchConsumed && canSlide && Math.abs(event.getX() - downX) > touchSlop) {
                    sliding = true;
                    notifySlide(OnSlideListener.SLIDE_STATUS_START_SCROLL);
                }
                if (sliding) {
                    // A finger moving left opens the row: scrollX 50, lastX 200 and new x 180 give
                    // 70; with a 120 px button, 150 would be clamped to 120.
                    int x = (int) (getScrollX() + lastX - event.getX());
                    scrollTo(Math.max(0, Math.min(menuWidth(), x)), 0);
                }
                lastX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (sliding) {
                    sliding = false;
                    // The row snaps open only past half the button width: with 120 px, scrollX 61
                    // opens and 60 closes.
                    boolean open = getScrollX() > menuWidth() / 2;
                    smoothScrollTo(open ? menuWidth() : 0);
                    notifySlide(open ? OnSlideListener.SLIDE_STATUS_ON : OnSlideListener.SLIDE_STATUS_OFF);
                }
                return true;
            default:
                // All events are claimed, so the row keeps receiving the rest of the gesture.
                return true;
        }
    }

    private void notifySlide(int status) {
        if (slideListener != null) {
            slideListener.onSlide(this, status);
        }
        // The touch listener's return value is ignored here; it only hears about the open state.
        if (touchListener != null && status == OnSlideListener.SLIDE_STATUS_ON) {
            touchListener.onSlide(this, status);
        }
    }

    private void smoothScrollTo(int x) {
        // The 200 ms animation runs from the current scrollX, so a half-open row finishes the
        // remaining distance.
        scroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 200);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            // Each frame asks for another until the Scroller reports that it is done.
            postInvalidate();
        }
    }
}
