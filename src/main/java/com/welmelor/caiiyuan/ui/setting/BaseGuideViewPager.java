/*
 * FrameLayout base for the guide pages. Every constructor calls initView, which stores
 * getContext() in context, and each subclass overrides initView to inflate its own page after
 * calling super. Because this runs inside the superclass constructor, it runs before any subclass
 * field initializers.
 */
package com.welmelor.caiiyuan.ui.setting;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class BaseGuideViewPager extends FrameLayout {
    protected Context context;

    public BaseGuideViewPager(Context context) {
        super(context);
        initView();
    }

    public BaseGuideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BaseGuideViewPager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    protected void initView() {
        context = getContext();
    }

}
