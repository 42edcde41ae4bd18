/*
 * Draws thin cell borders on top of a GridView's children and measures the grid to its full
 * content height. dispatchDraw works out the column count from the grid width and the first
 * child's width. It then draws right and bottom edges per cell, plus extra vertical lines to fill
 * an incomplete last row.
 */
package com.galvolin.core.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * 画上每个Item之间的边框的GridView.
 */
public class LineGridView extends GridView {

    public LineGridView(Context context) {
        super(context);
    }

    public LineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Nothing is drawn until a first child with a width exists; this also keeps the division
        // below from dividing by zero.
        View localView = getChildAt(0);
        if (localView == null || localView.getWidth() <= 0) {
            return;
        }
        // Example: a 720px grid with 240px cells gives 3 columns.
        int column = getWidth() / localView.getWidth();
        int childCount = getChildCount();

        Paint localPaint;

        localPaint = new Paint();
        localPaint.setStyle(Paint.Style.STROKE);
        localPaint.setColor(getContext().getResources().getColor(com.galvolin.core.R.color.line_color));

        for (int i = 0; i < childCount; i++) {
            View cellView = getChildAt(i);
            // With 7 children in 3 columns, cells 3 and 6 end a row and get a bottom line only.
            // Cell 7, in the short last row, gets a right line only. The others get both a right
            // and a bottom line.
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
        // Fills the empty slots of the last row. For 7 children in 3 columns, j runs 0 and 1,
        // drawing lines at the last cell's right edge and one cell width beyond it.
        if (childCount % column != 0) {
            for (int j = 0; j < (column - childCount % column); j++) {
                View lastView = getChildAt(childCount - 1);
                canvas.drawLine(lastView.getRight() + lastView.getWidth() * j, lastView.getTop(), lastView.getRight() + lastView.getWidth() * j,
                        lastView.getBottom(), localPaint);
            }
        }
    }

    @Override
    public void onMeasure(int paramInt1, int paramInt2) {
        // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can carry. With AT_MOST the
        // grid takes the height of all its rows instead of scrolling, which lets it sit inside a
        // scroll view.
        super.onMeasure(paramInt1,
                MeasureSpec.makeMeasureSpec(
                        Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
