/*
 * ListView subclass with only the attribute constructor; it adds no behaviour.
 */
package com.galvolin.core.widget.slidelist;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 可嵌套侧滑条目的列表.
 */
public class ListViewCompat extends ListView {

    public ListViewCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
