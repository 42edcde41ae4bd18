/*
 * Third guide page. Its initView lets the base store the context first, then inflates
 * R.layout.guide_3 without a parent and adds it. As a result FrameLayout's default layout params
 * apply, not those of the layout's root.
 */
package com.welmelor.caiiyuan.ui.setting;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;

import com.welmelor.caiiyuan.R;

public class GuideViewPagerThree extends BaseGuideViewPager {
    private Button nextButton;

    public GuideViewPagerThree(Context context) {
        super(context);
    }

    public GuideViewPagerThree(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GuideViewPagerThree(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void initView() {
        super.initView();
        addView(LayoutInflater.from(context).inflate(R.layout.guide_3, null));
    }
}
