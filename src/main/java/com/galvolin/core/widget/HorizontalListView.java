/*
 * Lays out adapter rows left to right and scrolls them by drags and flings. A GestureDetector
 * turns drags into changes of nextX, while flings and setSelection start the Scroller, and each of
 * these then requests a layout. onLayout clamps nextX to 0..maxX, drops rows that will be out of
 * sight, fills new rows at both ends from the adapter using dropped views, moves every row by dx
 * and stores nextX as currentX. While the Scroller runs, a new layout is posted each frame.
 */
package com.galvolin.core.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.LinkedList;
import java.util.Queue;

/**
 * 横向列表: the adapter's rows side by side, scrolled and flung sideways. Only the rows in sight are
 * laid out; rows scrolled out are handed back to the adapter as convert views.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

	private ListAdapter adapter;

	/** Adapter positions just left and just right of the rows laid out. */
	private int leftViewIndex = -1;
	private int rightViewIndex = 0;

	/** Scroll offsets in pixels: where the list is and where the next layout takes it. */
	private int currentX;
	private int nextX;
	/** The largest offset, known once the last row has been laid out. */
	private int maxX = Integer.MAX_VALUE;
	/** How far the first laid out row starts left of this view. */
	private int displayOffset = 0;

	private Scroller scroller;
	private GestureDetector gesture;
	/**
	 * Views taken out of the layout, handed back to the adapter as convert views by fillList and
	 * setSelection.
	 */
	private Queue<View> removedViewQueue = new LinkedList<View>();
	private OnItemClickListener onItemClicked;
	private boolean dataChanged = false;

	private DataSetObserver dataObserver = new DataSetObserver() {

		@Override
		public void onChanged() {
			// Written under the same lock that onLayout holds while it reads and clears the flag.
			synchronized (HorizontalListView.this) {
				dataChanged = true;
			}
			invalidate();
			requestLayout();
		}

		@Override
		public void onInvalidated() {
			// Unlike onChanged, the scroll offset is dropped here: reset goes back to the start.
			reset();
			invalidate();
			requestLayout();
		}
	};

	public HorizontalListView(Context context) {
		this(context, null);
	}

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	/**
	 * A new Scroller replaces the old one, so any running fling is abandoned.
	 */
	private synchronized void initView() {
		leftViewIndex = -1;
		rightViewIndex = 0;
		displayOffset = 0;
		currentX = 0;
		nextX = 0;
		maxX = Integer.MAX_VALUE;
		scroller = new Scroller(getContext());
		gesture = new GestureDetector(getContext(), onGesture);
	}

	@Override
	public void setOnItemClickListener(OnItemClickListener listener) {
		onItemClicked = listener;
	}

	@Override
	public ListAdapter getAdapter() {
		return adapter;
	}

	/** No row is ever selected: rows are only clicked. */
	@Override
	public View getSelectedView() {
		return null;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(dataObserver);
		}
		this.adapter = adapter;
		if (adapter != null) {
			adapter.registerDataSetObserver(dataObserver);
		}
		reset();
	}

	private synchronized void reset() {
		initView();
		removeAllViewsInLayout();
		requestLayout();
	}

	/**
	 * Scrolls so the row at position starts at the left edge, or as near as the end of the list
	 * allows.
	 */
	@Override
	public void setSelection(int position) {
		// With no adapter, or with position 0 or below, scrolls back to the start.
		if (adapter == null || position <= 0) {
			scrollTo(0);
			return;
		}
		int x = 0;
		// A position past the end stops at the count, so position 10 with 4 rows sums the widths
		// of rows 0 to 3.
		int count = Math.min(position, adapter.getCount());
		for (int i = 0; i < count; i++) {
			View child = adapter.getView(i, removedViewQueue.poll(), this);
			measureChild(child);
			x += child.getMeasuredWidth();
			removedViewQueue.offer(child);
		}
		scrollTo(x);
	}

	private void measureChild(View child) {
		LayoutParams params = child.getLayoutParams();
		if (params == null) {
			params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
			child.setLayoutParams(params);
		}
		child.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST),
				MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST));
	}

	private void addAndMeasureChild(final View child, int viewPos) {
		LayoutParams params = child.getLayoutParams();
		if (params == null) {
			params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		}
		// addViewInLayout adds the row without requesting another layout, since this runs inside
		// onLayout.
		addViewInLayout(child, viewPos, params, true);
		measureChild(child);
	}

	@Override
	protected synchronized void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);

		if (adapter == null) {
			return;
		}

		if (dataChanged) {
			// The rows are rebuilt from the adapter, keeping the scroll offset.
			int oldCurrentX = currentX;
			// initView zeroes nextX, so the old offset is saved first; the rows are refilled from
			// position 0 and then shifted by that offset.
			initView();
			removeAllViewsInLayout();
			nextX = oldCurrentX;
			dataChanged = false;
		}

		if (scroller.computeScrollOffset()) {
			nextX = scroller.getCurrX();
		}

		// For example, with maxX 300 a fling reaching 350 stops at 300 and ends the Scroller.
		if (nextX <= 0) {
			nextX = 0;
			scroller.forceFinished(true);
		}
		if (nextX >= maxX) {
			nextX = maxX;
			scroller.forceFinished(true);
		}

		// dx is how far rows move on screen: going from currentX 100 to nextX 160 gives dx -60, so
		// every row moves 60 pixels left.
		int dx = currentX - nextX;

		// Removal and filling test edges as they will be after the move by dx; only positionItems
		// actually moves the rows.
		removeNonVisibleItems(dx);
		fillList(dx);
		positionItems(dx);

		currentX = nextX;

		// Posting another layout until the Scroller finishes is what animates flings and
		// setSelection.
		if (!scroller.isFinished()) {
			post(new Runnable() {
				@Override
				public void run() {
					requestLayout();
				}
			});
		}
	}

	private void fillList(final int dx) {
		int edge = 0;
		View child = getChildAt(getChildCount() - 1);
		if (child != null) {
			edge = child.getRight();
		}
		fillListRight(edge, dx);

		edge = 0;
		child = getChildAt(0);
		if (child != null) {
			edge = child.getLeft();
		}
		fillListLeft(edge, dx);
	}

	private void fillListRight(int rightEdge, final int dx) {
		// Rows are added while the right edge, after the move, is still short of this view's
		// width.
		while (rightEdge + dx < getWidth() && rightViewIndex < adapter.getCount()) {
			View child = adapter.getView(rightViewIndex, removedViewQueue.poll(), this);
			addAndMeasureChild(child, -1);
			rightEdge += child.getMeasuredWidth();

			// At the last row, maxX becomes the offset where its right edge meets this view's
			// right edge: with currentX 0, rows ending at 900 in a 600 wide view give 300.
			if (rightViewIndex == adapter.getCount() - 1) {
				maxX = Math.max(0, currentX + rightEdge - getWidth());
			}
			rightViewIndex++;
		}
	}

	private void fillListLeft(int leftEdge, final int dx) {
		while (leftEdge + dx > 0 && leftViewIndex >= 0) {
			View child = adapter.getView(leftViewIndex, removedViewQueue.poll(), this);
			addAndMeasureChild(child, 0);
			leftEdge -= child.getMeasuredWidth();
			leftViewIndex--;
			// displayOffset moves left by the new row's width, so the rows after it keep their
			// places.
			displayOffset -= child.getMeasuredWidth();
		}
	}

	private void removeNonVisibleItems(final int dx) {
		View child = getChildAt(0);
		// A row whose right edge reaches 0 after the move is dropped, and its width is added to
		// displayOffset so the next row starts where it did.
		while (child != null && child.getRight() + dx <= 0) {
			displayOffset += child.getMeasuredWidth();
			removedViewQueue.offer(child);
			removeViewInLayout(child);
			leftViewIndex++;
			child = getChildAt(0);
		}

		child = getChildAt(getChildCount() - 1);
		while (child != null && child.getLeft() + dx >= getWidth()) {
			removedViewQueue.offer(child);
			removeViewInLayout(child);
			rightViewIndex--;
			child = getChildAt(getChildCount() - 1);
		}
	}

	private void positionItems(final int dx) {
		if (getChildCount() > 0) {
			// Rows are placed one after another from displayOffset, each at its measured width and
			// height, with its top at 0.
			displayOffset += dx;
			int left = displayOffset;
			for (int i = 0; i < getChildCount(); i++) {
				View child = getChildAt(i);
				int childWidth = child.getMeasuredWidth();
				child.layout(left, 0, left + childWidth, child.getMeasuredHeight());
				left += childWidth;
			}
		}
	}

	private synchronized void scrollTo(int x) {
		// Animates from the offset the next layout would use to x; onLayout clamps the end to
		// maxX.
		scroller.startScroll(nextX, 0, x - nextX, 0);
		requestLayout();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Children see the event first; the gesture detector still gets every event, and the event
		// counts as handled when either side handles it.
		boolean handled = super.dispatchTouchEvent(ev);
		handled |= gesture.onTouchEvent(ev);
		return handled;
	}

	protected boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		synchronized (HorizontalListView.this) {
			// The velocity is negated, so a swipe to the right moves towards offset 0.
			scroller.fling(nextX, 0, (int) -velocityX, 0, 0, maxX, 0, 0);
		}
		requestLayout();
		return true;
	}

	protected boolean onDown(MotionEvent e) {
		// A touch stops any fling at once, so the list halts where it is.
		scroller.forceFinished(true);
		return true;
	}

	private GestureDetector.OnGestureListener onGesture = new GestureDetector.SimpleOnGestureListener() {

		@Override
		public boolean onDown(MotionEvent e) {
			return HorizontalListView.this.onDown(e);
		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			return HorizontalListView.this.onFling(e1, e2, velocityX, velocityY);
		}

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
			// A sideways drag keeps the touch from the parents, so a vertical parent does not
			// scroll at the same time.
			getParent().requestDisallowInterceptTouchEvent(true);
			synchronized (HorizontalListView.this) {
				// distanceX is positive when the finger moves left, which raises the offset and
				// brings later rows into sight.
				nextX += (int) distanceX;
			}
			requestLayout();
			return true;
		}

		@Override
		public boolean onSingleTapConfirmed(MotionEvent e) {
			int position = childIndexAt(e);
			if (position >= 0) {
				View child = getChildAt(position);
				// Child 0 is the row just right of leftViewIndex: with leftViewIndex 4, the third
				// laid out row (index 2) is adapter position 7.
				int adapterPosition = leftViewIndex + 1 + position;
				if (onItemClicked != null) {
					onItemClicked.onItemClick(HorizontalListView.this, child, adapterPosition,
							adapter.getItemId(adapterPosition));
				}
			}
			return true;
		}

		/** The index among the laid out rows of the row under the touch, or -1. */
		private int childIndexAt(MotionEvent e) {
			Rect viewRect = new Rect();
			for (int i = 0; i < getChildCount(); i++) {
				View child = getChildAt(i);
				viewRect.set(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
				if (viewRect.contains((int) e.getX(), (int) e.getY())) {
					return i;
				}
			}
			return -1;
		}
	};
}
