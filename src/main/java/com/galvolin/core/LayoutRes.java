/*
 * Assigns int constants with the prefix 0x7f03 to names, in the character order of those names,
 * with values rising strictly along that order. No value repeats, and no other class here uses
 * this prefix. Some names also appear in IdRes with a different number, for example snackbar.
 * These are compile-time constants, so a change here reaches callers only when they are
 * recompiled.
 */
package com.galvolin.core;

public final class LayoutRes {
    public static final int ad_cycle_view = 0x7f030004;
    public static final int center_title = 0x7f03000a;
    public static final int color_selector = 0x7f030011;
    public static final int common_dialog_layout = 0x7f030013;
    public static final int common_grid_layout = 0x7f030014;
    public static final int common_list_layout = 0x7f030015;
    public static final int common_material_list_layout = 0x7f030016;
    public static final int common_recycler_layout = 0x7f030017;
    /**
     * custom_progress_dialog_layout (0x7f030018) and custom_toast_layout (0x7f030019) come before
     * customer_dialog_layout (0x7f03001a) because '_' sorts before 'e'.
     */
    public static final int custom_progress_dialog_layout = 0x7f030018;
    public static final int custom_toast_layout = 0x7f030019;
    public static final int customer_dialog_layout = 0x7f03001a;
    public static final int customer_notification_layout = 0x7f03001b;
    public static final int date_pick_dialog_layout = 0x7f03001c;
    public static final int dialog = 0x7f03001d;
    public static final int divider = 0x7f03001e;
    public static final int exception_view = 0x7f03001f;
    public static final int frame_content = 0x7f030021;
    public static final int getimage_type_dialog_view = 0x7f030022;
    public static final int gl_modify_avatar = 0x7f030023;
    public static final int gridpasswordview = 0x7f030027;
    public static final int item_slide_operate = 0x7f030036;
    public static final int layout_key_value = 0x7f030038;
    public static final int leak_canary_display_leak = 0x7f030039;
    public static final int leak_canary_leak_row = 0x7f03003a;
    public static final int leak_canary_ref_row = 0x7f03003b;
    public static final int leak_canary_ref_top_row = 0x7f03003c;

    /**
     * The material_ names run in character order from 0x7f03003f to 0x7f030045. basic_buttons,
     * basic_image and basic_list come before big_image because "basic" sorts before "big".
     */
    public static final int material_basic_buttons_card = 0x7f03003f;
    public static final int material_basic_image_buttons_card_layout = 0x7f030040;
    public static final int material_basic_list_card_layout = 0x7f030041;
    public static final int material_big_image_card_layout = 0x7f030042;
    public static final int material_image_with_buttons_card = 0x7f030043;
    public static final int material_small_image_card = 0x7f030044;
    public static final int material_welcome_card_layout = 0x7f030045;

    public static final int number_indicator_spinner = 0x7f03004a;
    public static final int progress_dialog = 0x7f03006d;
    public static final int pull_to_refresh_header_horizontal = 0x7f03006e;
    public static final int pull_to_refresh_header_vertical = 0x7f03006f;
    public static final int setting_item_more_view = 0x7f030082;
    public static final int setting_item_view = 0x7f030083;
    public static final int shopcar_no_data = 0x7f03008c;
    public static final int snackbar = 0x7f030099;
    public static final int test_layout = 0x7f03009c;
    public static final int textview = 0x7f03009e;
    public static final int time_picker = 0x7f0300a2;
    public static final int title_bar = 0x7f0300a3;
    public static final int view_datepicker = 0x7f0300b0;
    public static final int view_dialog_datepicker = 0x7f0300b1;
    /**
     * view_load_failed (0x7f0300b3) comes before view_loading (0x7f0300b4) because, after
     * "view_load", '_' sorts before 'i'.
     */
    public static final int view_load_failed = 0x7f0300b3;
    public static final int view_loading = 0x7f0300b4;
    public static final int view_no_data = 0x7f0300b5;
    public static final int web_layout=0x7f0300b6;
}
