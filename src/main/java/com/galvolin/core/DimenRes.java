/*
 * Declares a fixed table of named int constants that other code reads by name; the class has no
 * state and no methods. Every value starts with 0x7f06, a prefix that no other class in this
 * package uses, so a value from here never equals one from DrawableRes, IdRes or the others. Each
 * field is static final with a literal initializer, which makes it a compile-time constant. The
 * compiler copies the number into every class that uses it, so a changed value takes effect there
 * only after those classes are recompiled.
 */
package com.galvolin.core;

public final class DimenRes {
    /**
     * Fields are declared in the character order of their names, and the values rise along that
     * order. For example, activity_horizontal_margin is 0x7f060000 and comes just before
     * activity_vertical_margin at 0x7f060001. A new entry needs a value not yet used in the class,
     * so that each name keeps exactly one number.
     */
    public static final int activity_horizontal_margin = 0x7f060000;
    public static final int activity_vertical_margin = 0x7f060001;
    public static final int big_padding = 0x7f060002;
    public static final int bigger_title_size = 0x7f060003;
    public static final int button_elevation = 0x7f060004;
    public static final int button_height = 0x7f060005;
    public static final int button_press_elevation = 0x7f060006;
    public static final int button_size = 0x7f060007;
    public static final int button_text_size = 0x7f060008;
    public static final int card_corner_radius = 0x7f060009;
    public static final int card_elevation = 0x7f06000a;
    public static final int cardview_compat_inset_shadow = 0x7f06000b;
    public static final int cardview_default_elevation = 0x7f06000c;
    public static final int cardview_default_radius = 0x7f06000d;
    public static final int common_margin = 0x7f06000e;
    /**
     * The common_text_size_ entries are ordered by character, not by number. So _10 through _20
     * run from 0x7f06000f to 0x7f060019, and _9 comes last at 0x7f06001a because '9' sorts after
     * '2'.
     */
    public static final int common_text_size_10 = 0x7f06000f;
    public static final int common_text_size_11 = 0x7f060010;
    public static final int common_text_size_12 = 0x7f060011;
    public static final int common_text_size_13 = 0x7f060012;
    public static final int common_text_size_14 = 0x7f060013;
    public static final int common_text_size_15 = 0x7f060014;
    public static final int common_text_size_16 = 0x7f060015;
    public static final int common_text_size_17 = 0x7f060016;
    public static final int common_text_size_18 = 0x7f060017;
    public static final int common_text_size_19 = 0x7f060018;
    public static final int common_text_size_20 = 0x7f060019;
    public static final int common_text_size_9 = 0x7f06001a;
    public static final int description_size = 0x7f06001b;
    public static final int edit_text_height = 0x7f06001c;
    public static final int edit_text_margin = 0x7f06001d;
    public static final int fab_actions_spacing = 0x7f06001e;
    public static final int fab_icon_size = 0x7f06001f;
    public static final int fab_labels_margin = 0x7f060020;
    public static final int fab_plus_icon_size = 0x7f060021;
    public static final int fab_plus_icon_stroke = 0x7f060022;
    public static final int fab_shadow_offset = 0x7f060023;
    public static final int fab_shadow_radius = 0x7f060024;
    public static final int fab_size_mini = 0x7f060025;
    public static final int fab_size_normal = 0x7f060026;
    public static final int fab_stroke_width = 0x7f060027;
    public static final int floating_button_size = 0x7f060028;
    public static final int header_footer_left_right_padding = 0x7f060029;
    public static final int header_footer_top_bottom_padding = 0x7f06002a;
    public static final int indicator_corner_radius = 0x7f06002c;
    public static final int indicator_internal_padding = 0x7f06002d;
    public static final int indicator_right_padding = 0x7f06002e;
    public static final int loading_height = 0x7f06002f;
    public static final int loading_width = 0x7f060030;
    public static final int small_padding = 0x7f060035;
    public static final int subtitle_size = 0x7f060036;
    public static final int tab_height = 0x7f060037;
    public static final int tab_indicator_padding = 0x7f060038;
    public static final int tab_line_height = 0x7f060039;
    public static final int tab_underline_height = 0x7f06003a;
    public static final int text_primary_size = 0x7f06003b;
    public static final int title_height = 0x7f06003c;
    public static final int title_size = 0x7f06003d;
}
