/*
 * Maps names to int constants that all begin with 0x7f02, a prefix no other class in this package
 * shares. The fields are plain static final ints, so the type system does not stop one being
 * passed where a LayoutRes or StyleRes constant is expected. At run time, only the prefix tells
 * such numbers apart. They are compile-time constants, so callers hold copies of the numbers and
 * must be rebuilt after any edit here.
 */
package com.galvolin.core;

public final class DrawableRes {
    /**
     * Declarations follow the character order of the names, and the values strictly increase along
     * it, from 0x7f020006 here to 0x7f020223 at zeng_sel. Because of this, a repeated or misplaced
     * value breaks the rising sequence and is easy to spot.
     */
    public static final int background_button = 0x7f020006;
    public static final int background_button_float = 0x7f020007;
    public static final int background_button_rectangle = 0x7f020008;
    public static final int background_checkbox = 0x7f020009;
    public static final int background_checkbox_check = 0x7f02000a;
    public static final int background_checkbox_uncheck = 0x7f02000b;
    public static final int background_progress = 0x7f02000c;
    public static final int background_switch_ball_uncheck = 0x7f02000d;
    public static final int background_tab = 0x7f02000e;
    public static final int background_transparent = 0x7f02000f;
    /**
     * Character order puts '2' (0x32) before '_' (0x5f). That is why bg2_dialog at 0x7f020015
     * comes before bg_dialog at 0x7f020016.
     */
    public static final int bg2_dialog = 0x7f020015;
    public static final int bg_dialog = 0x7f020016;
    public static final int bg_kuang = 0x7f020017;
    public static final int bg_kuang_orange = 0x7f020018;
    public static final int box_selector = 0x7f02001f;
    public static final int btngrap_selector = 0x7f020022;
    public static final int btnwhite_conner_selector = 0x7f020023;
    public static final int btnwhite_down_conner_selector = 0x7f020024;
    public static final int btnwhite_selector = 0x7f020025;
    public static final int btnwhite_up_conner_selector = 0x7f020026;
    public static final int but_green_disable = 0x7f020027;
    public static final int but_green_normal = 0x7f020028;
    public static final int but_green_presse = 0x7f020029;
    public static final int classic_platform_corners_bg = 0x7f02002b;
    public static final int custom_progress_dialog_bg = 0x7f02002d;
    public static final int custom_toast_bg = 0x7f02002e;
    public static final int default_ptr_flip = 0x7f02002f;
    public static final int default_ptr_rotate = 0x7f020030;
    public static final int dialog_background = 0x7f020032;
    public static final int dou_grid_item_bg = 0x7f020039;
    public static final int edit_text_bg = 0x7f02003c;
    public static final int fab_bg_mini = 0x7f020041;
    public static final int fab_bg_normal = 0x7f020042;
    /**
     * The same rule puts float_button1_shadowp (0x7f02004a) just ahead of float_button_shadow1
     * (0x7f02004b). The two names differ only in where the 1 sits, so check which one a caller
     * means.
     */
    public static final int float_button1_shadowp = 0x7f02004a;
    public static final int float_button_shadow1 = 0x7f02004b;
    /**
     * Each gl_btn and gl_rotate name comes in a set of three: a bare name plus _click and _normal
     * variants, with consecutive values. For example, gl_rotate_left is 0x7f020055,
     * gl_rotate_left_click is 0x7f020056 and gl_rotate_left_normal is 0x7f020057. These are
     * distinct numbers, so a caller must name the exact variant it wants.
     */
    public static final int gl_btn_gray = 0x7f02004d;
    public static final int gl_btn_gray_click = 0x7f02004e;
    public static final int gl_btn_gray_normal = 0x7f02004f;
    public static final int gl_btn_green = 0x7f020050;
    public static final int gl_btn_green_click = 0x7f020051;
    public static final int gl_btn_green_normal = 0x7f020052;
    public static final int gl_indicator_autocrop = 0x7f020053;
    public static final int gl_indicator_autocrop2 = 0x7f020054;
    public static final int gl_rotate_left = 0x7f020055;
    public static final int gl_rotate_left_click = 0x7f020056;
    public static final int gl_rotate_left_normal = 0x7f020057;
    public static final int gl_rotate_right = 0x7f020058;
    public static final int gl_rotate_right_click = 0x7f020059;
    public static final int gl_rotate_right_normal = 0x7f02005a;
    public static final int goto_button_bg = 0x7f02005e;
    public static final int gouwuche_big = 0x7f020060;
    public static final int header_default_bg = 0x7f020067;
    /**
     * ic_check, ic_check_off and ic_check_on are three separate constants, 0x7f02006e to
     * 0x7f020070. icon_input_edit sorts after every ic_ name because '_' comes before 'o'.
     */
    public static final int ic_check = 0x7f02006e;
    public static final int ic_check_off = 0x7f02006f;
    public static final int ic_check_on = 0x7f020070;
    public static final int ic_gantan = 0x7f020071;
    public static final int ic_launcher = 0x7f020072;
    public static final int ic_left_arrows_white = 0x7f020073;
    public static final int ic_loading_progress = 0x7f020074;
    public static final int ic_reloj_max = 0x7f020075;
    public static final int ic_right_arrows_gray = 0x7f020078;
    public static final int icon_input_edit = 0x7f02009f;
    public static final int img_welcome_c = 0x7f0200e6;
    public static final int imofan_round_progress_bar = 0x7f0200e7;
    public static final int indicator_arrow = 0x7f0200e8;
    public static final int indicator_bg_bottom = 0x7f0200e9;
    public static final int indicator_bg_top = 0x7f0200ea;
    public static final int leak_canary_icon = 0x7f0200f7;
    public static final int leak_canary_notification = 0x7f0200f8;
    public static final int list_item_bg = 0x7f0200fa;
    public static final int loading_pull_1 = 0x7f0200fb;
    public static final int loading_pull_2 = 0x7f0200fc;
    public static final int loading_pull_3 = 0x7f0200fd;
    public static final int loading_pull_4 = 0x7f0200fe;
    public static final int no_data_gouwuche = 0x7f02012d;
    public static final int pool_pics_view_dot_focus = 0x7f020134;
    public static final int pool_pics_view_dot_normal = 0x7f020135;
    public static final int progress_large_loading = 0x7f020136;
    public static final int ptr_loading = 0x7f020138;
    public static final int ptr_progress_bar = 0x7f020139;
    public static final int shadow_down = 0x7f02014e;
    public static final int shadow_right = 0x7f02014f;
    public static final int sprite_check = 0x7f0201c1;
    public static final int ssdk_oks_ptr_ptr = 0x7f0201c5;
    public static final int wheel_bg = 0x7f02020b;
    public static final int wheel_val = 0x7f02020c;
    public static final int zanwu = 0x7f020220;
    public static final int zeng_sel = 0x7f020223;
}
