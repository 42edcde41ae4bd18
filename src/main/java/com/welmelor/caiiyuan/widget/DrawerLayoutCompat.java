/*
 * DrawerLayout whose only change is in measuring: it passes on the given width and height with the
 * mode forced to EXACTLY. This lets it sit under a parent that measures with AT_MOST or
 * UNSPECIFIED, which DrawerLayout's own onMeasure rejects.
 */
package com.welmelor.caiiyuan.widget;

import android.content.Context;
import android.support.v4.widget.DrawerLayout;
import android.util.AttributeSet;

public class DrawerLayoutCompat extends DrawerLayout {

    public DrawerLayoutCompat(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public DrawerLayoutCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawerLayoutCompat(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 将 MeasureSpec 宽、高改成 EXACTLY 参数
        super.onMeasure(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.EXACTLY));
    }
}
