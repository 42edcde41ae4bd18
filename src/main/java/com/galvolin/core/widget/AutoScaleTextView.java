/*
 * Shrinks the font of a TextView so its text fits on one line within the view's width minus
 * padding. The constructor records the starting text size as the ceiling. fitTextToWidth then
 * binary-searches a size between a fixed lower bound and that ceiling, and runs again whenever the
 * text or the width changes.
 */
package com.galvolin.core.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.galvolin.core.R;

public class AutoScaleTextView extends TextView {

	private Paint paint = new Paint();
	/**
	 * Upper bound in pixels for the search, taken from the style's text size at construction.
	 */
	private float maxTextSize = 0f;

	public AutoScaleTextView(Context context) {
		this(context, null);
	}

	public AutoScaleTextView(Context context, AttributeSet attrs) {
		this(context, attrs, R.attr.autoScaleTextViewStyle);
	}

	public AutoScaleTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		maxTextSize = getTextSize();
	}

	public void fitTextToWidth(String text, int textWidth) {
		if (textWidth <= 0 || text == null || text.length() == 0) {
			return;
		}

		int targetWidth = textWidth - this.getPaddingLeft() - this.getPaddingRight();
		float hi = maxTextSize;
		float lo = 14;

		// Works on a copy of the view's paint so that trial sizes never change the text being
		// drawn.
		paint.set(this.getPaint());
		// Binary search for the biggest size that doesn't extend past the target width
		while (hi - lo > 0.5f) {
			// Each pass halves the gap. From 40 to 14 the gap runs 26, 13, 6.5, 3.25, 1.625,
			// 0.8125, 0.40625, which is six measurements.
			final float size = (hi + lo) / 2f;
			paint.setTextSize(size);
			if (paint.measureText(text) >= targetWidth) {
				hi = size;
				// too big
			} else {
				lo = size; // too small
			}
		}
		// Use lo so that we undershoot rather than overshoot
		this.setTextSize(TypedValue.COMPLEX_UNIT_PX, lo);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// Height changes are ignored because the fit depends only on width.
		if (w != oldw) {
			fitTextToWidth(getText().toString(), w);
		}
	}

	@Override
	protected void onTextChanged(CharSequence text, int start, int before, int after) {
		fitTextToWidth(text.toString(), getWidth());
	}
}
