package com.galvolin.core.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 带删除线的文字, for an old price beside the current one: the line runs through whatever text is
 * set, in the text colour.
 */
public class SlashedTextView extends TextView {

	public SlashedTextView(Context context) {
		this(context, null);
	}

	public SlashedTextView(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.textViewStyle);
	}

	public SlashedTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setPaintFlags(getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
	}
}
