/*
 * Stand-in for MaterialDesignLibrary's ButtonRectangle (not available): the same plain text
 * button as Button.
 */
package com.gc.materialdesign.views;

import android.content.Context;
import android.util.AttributeSet;

public class ButtonRectangle extends Button {

    public ButtonRectangle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
