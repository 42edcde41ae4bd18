/*
 * One callback, passed the view that was clicked.
 */
package com.galvolin.core.widget;

import android.view.View;

/**
 * 异常视图(无数据/加载失败)中按钮的点击动作.
 */
public interface ClickAction {
    void onClick(View view);
}
