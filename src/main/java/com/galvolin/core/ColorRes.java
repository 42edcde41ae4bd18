/*
 * Republishes the ids of the module's color resources as static int fields, read once from R.color
 * when the class initializes. They are kept in case-sensitive name order as in AttrRes, except
 * text_enable, which is appended last.
 */
package com.galvolin.core;

public final class ColorRes {
    public static final int app_primary_color=R.color.app_primary_color;
    /**
     * Button color ids, with btn_ normal and press pairs for gray and white.
     */
    public static final int black_button=R.color.black_button;
    public static final int black_gray_orange=R.color.black_gray_orange;
    public static final int btn_gray_normal=R.color.btn_gray_normal;
    public static final int btn_gray_press=R.color.btn_gray_press;
    public static final int btn_white_normal=R.color.btn_white_normal;
    public static final int btn_white_press=R.color.btn_white_press;
    public static final int button_bg=R.color.button_bg;
    public static final int button_text_color=R.color.button_text_color;
    /**
     * Four cardview ids: two backgrounds plus shadow start and end colors.
     */
    public static final int cardview_dark_background=R.color.cardview_dark_background;
    public static final int cardview_light_background=R.color.cardview_light_background;
    public static final int cardview_shadow_end_color=R.color.cardview_shadow_end_color;
    public static final int cardview_shadow_start_color=R.color.cardview_shadow_start_color;
    /**
     * Hex-like names are resource names only: each field holds a resource id, and the actual color
     * must be resolved through the app's resources. Comparing a field with a color value therefore
     * compares unrelated numbers.
     */
    public static final int color_1ca41c=R.color.color_1ca41c;
    public static final int color_252525=R.color.color_252525;
    public static final int color_767676=R.color.color_767676;
    public static final int color_808080=R.color.color_808080;
    public static final int color_bfbfbf=R.color.color_bfbfbf;
    public static final int color_ff7102=R.color.color_ff7102;
    public static final int content_bg=R.color.content_bg;
    public static final int description_color=R.color.description_color;
    public static final int divider_grey=R.color.divider_grey;
    public static final int divider_white=R.color.divider_white;
    public static final int gray_black_orange=R.color.gray_black_orange;
    public static final int green=R.color.green;
    public static final int green_purle=R.color.green_purle;
    public static final int grey_title=R.color.grey_title;
    public static final int line_color=R.color.line_color;
    public static final int list_item_normal=R.color.list_item_normal;
    public static final int list_item_pressed=R.color.list_item_pressed;
    public static final int list_item_selector=R.color.list_item_selector;
    public static final int orange_button=R.color.orange_button;
    public static final int sheet_dialog_bg=R.color.sheet_dialog_bg;
    public static final int tab_text_color=R.color.tab_text_color;
    public static final int tab_text_color_selector=R.color.tab_text_color_selector;
    public static final int tab_underline_color=R.color.tab_underline_color;
    public static final int text_normal_color=R.color.text_normal_color;
    public static final int text_press_color=R.color.text_press_color;
    public static final int thumbColor=R.color.thumbColor;
    public static final int title_bg=R.color.title_bg;
    public static final int title_color=R.color.title_color;
    public static final int white=R.color.white;
    public static final int white_orange=R.color.white_orange;
    public static final int text_enable=R.color.text_enable;


}
