package com.galvolin.core.widget;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 带输入限制的输入框.
 */
public class ValidateEditText extends EditText {

    public ValidateEditText(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * A defStyle of -1 means no style was given: the platform's edit text style is used.
     */
    public ValidateEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle == -1 ? android.R.attr.editTextStyle : defStyle);
    }

    /**
     * 最多可输入的字符数.
     */
    public void setMaxLength(int maxLength) {
        setFilters(new InputFilter[] {new InputFilter.LengthFilter(maxLength)});
    }
}
