/*
 * Stand-in for MaterialDesignLibrary's Button (not available): a plain clickable layout holding
 * one centred TextView, with the text taken from android:text. No ripple effect.
 */
package com.gc.materialdesign.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Only android:text is read from the layout attributes, so colour or other library attributes
 * given there have no effect here; a null AttributeSet leaves the text empty.
 */
public class Button extends RelativeLayout {

    private final TextView textView;

    public Button(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        textView = new TextView(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        addView(textView, params);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.text});
            CharSequence text = a.getText(0);
            a.recycle();
            if (text != null) {
                textView.setText(text);
            }
        }
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public String getText() {
        return textView.getText().toString();
    }
}
