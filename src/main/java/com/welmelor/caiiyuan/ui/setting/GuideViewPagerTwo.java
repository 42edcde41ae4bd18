/*
 * Second guide page, built in initView after the base stores the context. R.layout.guide_2 is
 * inflated without a parent and added as this FrameLayout's only child.
 */
package com.welmelor.caiiyuan.ui.setting;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.welmelor.caiiyuan.R;

public class GuideViewPagerTwo extends BaseGuideViewPager {
    public GuideViewPagerTwo(Context context) {
        super(context);
    }

    public GuideViewPagerTwo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GuideViewPagerTwo(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void initView() {
        super.initView();
        addView(LayoutInflater.from(context).inflate(R.layout.guide_2, null));
    }

}
