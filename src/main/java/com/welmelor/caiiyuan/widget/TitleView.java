/*
 * Provides a reusable title bar that inflates the common title layout, binds the title text and
 * back icon, and lets callers set the title from a string or a string resource. Tapping the back
 * icon casts the view's context to Activity and calls onBackPressed on it. The view must therefore
 * be created with an Activity context, or the cast fails on the first tap.
 */
package com.welmelor.caiiyuan.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.welmelor.caiiyuan.R;

public class TitleView extends FrameLayout {

    @ViewInject(R.id.title_theme_tv)
    private TextView titleText;

    @ViewInject(R.id.title_back_iv)
    private ImageView backIcon;

    Context context;

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public TitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        this.context = getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.common_title_layout, null);
        ViewUtils.inject(this, view);
        this.addView(view);
        backIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) context).onBackPressed();
            }
        });
    }

    public void setTitleText(String str) {
        titleText.setText(str);
    }

    public void setTitleText(int resId) {
        titleText.setText(resId);
    }
}
