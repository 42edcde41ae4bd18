package com.galvolin.core.widget;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * 手机校验控件.
 */
public class PhoneValidateEditText extends ValidateEditText {

    /**
     * 上下文对象.
     */
    private Context context = null;

    /**
     * 必备构造函数.
     *
     * @param context 上下文.
     */
    public PhoneValidateEditText(Context context) {
        this(context, null);
    }

    /**
     * 必备构造函数.
     *
     * @param context 上下文.
     * @param attrs   属性.
     */
    public PhoneValidateEditText(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * 必备构造函数.
     *
     * @param context  上下文.
     * @param attrs    属性.
     * @param defStyle 资源样式.
     */
    public PhoneValidateEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Runs after the superclass constructor, so these settings override any single-line or
        // input type given in XML.
        setupInput();
    }

    /**
     * 设置输入框参数.
     */
    private void setupInput() {
        context = getContext();
        setSingleLine(true);
        // Digits only. With the limit below, at most 11 digits can be typed.
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // 最大长度为11
        setMaxLength(11);
    }
}
