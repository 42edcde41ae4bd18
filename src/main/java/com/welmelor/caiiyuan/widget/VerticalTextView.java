/*
 * Shows text vertically by turning each character into its own TextView, stacked and centred in a
 * vertical LinearLayout.
 */
package com.welmelor.caiiyuan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class VerticalTextView extends LinearLayout {

    private String text;

    private int textColor;

    private int textSize;

    private Context context;

    public VerticalTextView(Context context) {
        this(context, null);
    }

    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
        this.context = context;
    }

    public void setText(String text) {
        this.text = text;
        rebuildViews();
    }

    /**
     * Colour and size are read only here, so setTextColor and setTextSize affect the text passed
     * to later setText calls and leave the current children unchanged.
     */
    private void rebuildViews() {
        removeAllViews();
        // Null text leaves the layout empty.
        if (text != null) {
            char[] chars = text.toCharArray();
            for (int i = 0; i < chars.length; i++) {
                TextView tv = new TextView(context);
                tv.setTextColor(textColor);
                tv.setText(text.substring(i, i + 1));
                // A size of 0, which is the default, leaves each character at the TextView's own
                // default size.
                if(textSize > 0){
                    tv.setTextSize(textSize);
                }
                addView(tv);
            }
        }
    }

    public void setTextColor(int color){
        this.textColor = color;
    }

    public void setTextSize(int size){
        this.textSize = size;
    }

}
