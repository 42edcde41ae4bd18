/*
 * GridView that measures to the full height of its rows rather than scrolling, draws cell borders
 * when needLine is set, and reports taps on blank space to an OnTouchBlankPositionListener. The
 * border drawing follows the same row-and-column scheme as LineGridView. onTouchEvent looks for
 * blank taps only while a listener is registered; otherwise every event goes straight to GridView.
 */
package com.galvolin.core.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

/**
 * 不可以滚动的Gridview.
 */
public class NoScrollGridView extends GridView {
    /**
     * Same value as AdapterView.INVALID_POSITION, which pointToPosition returns when no child
     * covers the point.
     */
    private static final int INVALID_POSITION = -1;
    private static final String TAG = "NoScrollGridView";

    private OnTouchBlankPositionListener touchBlankListener;
    /**
     * Off by default, so dispatchDraw draws only the children until setNeedLine(true) is called.
     */
    private boolean needLine = false;

    public NoScrollGridView(Context context) {
        super(context);
    }

    public NoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isNeedLine() {
        return needLine;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!needLine) {
            return;
        }
        View localView = getChildAt(0);
        if (localView == null || localView.getWidth() <= 0) {
            return;
        }
        // The column count comes from the first cell's width: a 600px grid of 200px cells gives 3.
        int column = getWidth() / localView.getWidth();
        int childCount = getChildCount();

        Paint localPaint;

        localPaint = new Paint();
        localPaint.setStyle(Paint.Style.STROKE);

        localPaint.setColor(getContext().getResources().getColor(com.galvolin.core.R.color.line_color));

        for (int i = 0; i < childCount; i++) {
            View cellView = getChildAt(i);
            // The last cell of each row gets only a bottom line, and cells in an incomplete last
            // row get only a right line. Every other cell gets both.
            if ((i + 1) % column == 0) {
                canvas.drawLine(cellView.getLeft(), cellView.getBottom(), cellView.getRight(),
                        cellView.getBottom(), localPaint);
            } else if ((i + 1) > (childCount - (childCount % column))) {
                canvas.drawLine(cellView.getRight(), cellView.getTop(), cellView.getRight(),
                        cellView.getBottom(), localPaint);
            } else {
                canvas.drawLine(cellView.getRight(), cellView.getTop(), cellView.getRight(),
                        cellView.getBottom(), localPaint);
                canvas.drawLine(cellView.getLeft(), cellView.getBottom(), cellView.getRight(),
                        cellView.getBottom(), localPaint);
            }
        }
        // For 5 children in 3 columns, 5 % 3 = 2, so one extra vertical line is drawn, at the last
        // cell's right edge.
        if (childCount % column != 0) {
            for (int j = 0; j < (column - childCount % column); j++) {
                View lastView = getChildAt(childCount - 1);
                canvas.drawLine(lastView.getRight() + lastView.getWidth() * j, lastView.getTop(), lastView.getRight() + lastView.getWidth() * j,
                        lastView.getBottom(), localPaint);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Asks for up to the largest MeasureSpec size, so the grid lays out every row at full
        // height and never has to scroll itself.
        int expandSpec = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (null != touchBlankListener) {
            if (!isEnabled()) {
                // A disabled view that is clickable still consumes the touch
                // events, it just doesn't respond to them.
                return isClickable() || isLongClickable();
            }

            // Only the release is checked, so a touch on blank space is reported once per gesture,
            // on ACTION_UP.
            if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                final int x = (int) ev.getX();
                final int y = (int) ev.getY();
                int motionPosition = pointToPosition(x, y);
                // A blank tap returns the listener's result and skips GridView's own handling.
                // Taps on a cell, and every other action, go on to super.
                if (motionPosition == INVALID_POSITION) {
                    return touchBlankListener.onTouchBlankPosition();
                }
            }
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 设置是否需要绘制任意间隔线.
     */
    public void setNeedLine(boolean needLine) {
        // Takes effect on the next draw, since this setter does not call invalidate.
        this.needLine = needLine;
    }

    /**
     * 设置点击空白位置的监听.
     * @param listener 监听器
     */
    public void setOnTouchBlankPositionListener(OnTouchBlankPositionListener listener) {
        touchBlankListener = listener;
    }
}
