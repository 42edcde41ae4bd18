/*
 * Draws items from an ArrayWheelAdapter, with currentItem on the centre line and offset as the
 * pixels it has been dragged. Each move adds the finger's motion to offset, and moveByOffset turns
 * every half item height into one step of currentItem, so offset stays within half an item. On
 * release, or on any action other than down and move, the Scroller animates offset back to 0 and
 * computeScroll copies it in on each frame. Cyclic wheels wrap indexes modulo the count; others
 * stop at the ends.
 */
package com.galvolin.core.widget.timepicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * 滚轮选择器: a vertical list of items with the current one in the middle. Dragging moves the
 * items; on release the wheel settles on the nearest item.
 */
public class WheelView extends View {

    /**
     * Sets the measured height (five items) and the drawing loop, which covers one extra row above
     * and one below.
     */
    private static final int VISIBLE_ITEMS = 5;

    private ArrayWheelAdapter adapter;
    private int currentItem;
    private boolean cyclic;
    private Scroller scroller;
    /** How far the items are dragged from the current item, in pixels. */
    private int offset;
    private float lastY;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        textPaint.setTextSize(16 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.LTGRAY);
        scroller = new Scroller(context);
    }

    public void setAdapter(ArrayWheelAdapter adapter) {
        this.adapter = adapter;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setInterpolator(Interpolator interpolator) {
        // Later settle animations use a new Scroller built with this interpolator.
        scroller = new Scroller(getContext(), interpolator);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Out-of-range indexes are ignored, except on a cyclic wheel, where they wrap around. */
    public void setCurrentItem(int index) {
        int count = count();
        if (count == 0) {
            return;
        }
        if (cyclic) {
            // Wraps in both directions: with 12 items, -1 becomes 11 and 13 becomes 1.
            index = ((index % count) + count) % count;
        }
        if (index >= 0 && index < count) {
            currentItem = index;
            // Clearing offset puts the new item exactly on the centre line.
            offset = 0;
            invalidate();
        }
    }

    public String getCurrentItemValue() {
        return count() == 0 ? null : adapter.getItem(currentItem);
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int itemHeight() {
        // An item is 2.5 text sizes tall: at density 2 the text is 32 px, an item 80 px, and the
        // wheel asks for 400 px.
        return (int) (textPaint.getTextSize() * 2.5f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize lets an exact or at-most height from the parent override the five-item
        // height.
        int height = resolveSize(itemHeight() * VISIBLE_ITEMS, heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = count();
        int itemHeight = itemHeight();
        int center = getHeight() / 2;
        // The two lines bound the centre item's band, half an item height above and below the
        // centre.
        canvas.drawLine(0, center - itemHeight / 2, getWidth(), center - itemHeight / 2, linePaint);
        canvas.drawLine(0, center + itemHeight / 2, getWidth(), center + itemHeight / 2, linePaint);
        // With five visible items, i runs from -3 to 3, so rows sliding in at either edge are
        // already drawn.
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            int index = currentItem + i;
            if (cyclic && count > 0) {
                index = ((index % count) + count) % count;
            }
            if (index < 0 || index >= count) {
                continue;
            }
            // Subtracting half of descent plus ascent (ascent is negative) centres the text on its
            // slot rather than sitting it on the baseline.
            float y = center + i * itemHeight + offset - (textPaint.descent() + textPaint.ascent()) / 2;
            // Black only when the wheel is settled; during a drag or settle every row is grey.
            textPaint.setColor(i == 0 && offset == 0 ? Color.BLACK : Color.GRAY);
            canvas.drawText(adapter.getItem(index), getWidth() / 2f, y, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops any settle animation, so the finger takes over from the current offset.
                scroller.forceFinished(true);
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                offset += (int) (event.getY() - lastY);
                lastY = event.getY();
                moveByOffset();
                invalidate();
                break;
            default:
                // Animates the y value from offset to 0; computeScroll reads it back as the new
                // offset.
                scroller.startScroll(0, offset, 0, -offset);
                invalidate();
                break;
        }
        return true;
    }

    /** Turns whole item heights of the drag into a change of the current item. */
    private void moveByOffset() {
        int itemHeight = itemHeight();
        int count = count();
        // Dragging down shows earlier items: with an 80 px item, an offset of 45 steps to
        // currentItem - 1 and leaves offset 45 - 80 = -35.
        while (Math.abs(offset) >= itemHeight / 2 && count > 0) {
            int step = offset > 0 ? -1 : 1;
            int next = currentItem + step;
            if (cyclic) {
                next = ((next % count) + count) % count;
            } else if (next < 0 || next >= count) {
                // At an end of a non-cyclic wheel the drag is dropped, so the wheel cannot be
                // pulled past its first or last item.
                offset = 0;
                return;
            }
            currentItem = next;
            offset += step * itemHeight;
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // When the animation ends, offset is 0 and the centre item is drawn black again.
            offset = scroller.getCurrY();
            invalidate();
        }
    }
}
