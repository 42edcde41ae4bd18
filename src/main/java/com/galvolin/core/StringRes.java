/*
 * Names a set of int constants with the prefix 0x7f09, a prefix unique in this package. The names
 * are in character order, and the values only rise along that order. As compile-time constants
 * they are copied into callers, which need recompiling after an edit.
 */
package com.galvolin.core;

public final class StringRes {
    /**
     * Names beginning with "__" sort first because '_' precedes every lowercase letter. That gives
     * them the lowest values, 0x7f09000e to 0x7f090014.
     */
    public static final int __leak_canary_class_has_leaked = 0x7f09000e;
    public static final int __leak_canary_display_activity_label = 0x7f09000f;
    public static final int __leak_canary_leak_list_title = 0x7f090010;
    public static final int __leak_canary_notification_message = 0x7f090011;
    public static final int __leak_canary_share_heap_dump = 0x7f090012;
    public static final int __leak_canary_share_leak = 0x7f090013;
    public static final int __leak_canary_share_with = 0x7f090014;
    /**
     * app_name (0x7f090017) comes before applying_filter (0x7f090019) because '_' sorts before
     * 'l'.
     */
    public static final int app_name = 0x7f090017;
    public static final int applying_filter = 0x7f090019;

    public static final int edit_action_flip = 0x7f090020;
    public static final int edit_action_rotate_180 = 0x7f090021;
    public static final int edit_action_rotate_90_left = 0x7f090022;
    public static final int edit_action_rotate_90_right = 0x7f090023;
    public static final int filter_ansel = 0x7f090028;
    public static final int filter_bw = 0x7f090029;
    public static final int filter_cyano = 0x7f09002a;
    public static final int filter_georgia = 0x7f09002b;
    public static final int filter_hdr = 0x7f09002c;
    public static final int filter_instafix = 0x7f09002d;
    public static final int filter_original = 0x7f09002e;
    public static final int filter_retro = 0x7f09002f;
    public static final int filter_sahara = 0x7f090030;
    public static final int filter_sepia = 0x7f090031;
    public static final int filter_testino = 0x7f090032;
    public static final int filter_xpro = 0x7f090033;


    /**
     * flipping (0x7f090036) follows all the filter_ entries, which end at 0x7f090033, because
     * "fil" sorts before "fli".
     */
    public static final int flipping = 0x7f090036;
    public static final int net_error = 0x7f090053;
    public static final int pull_to_refresh_from_bottom_pull_label = 0x7f09005b;
    public static final int pull_to_refresh_from_bottom_refreshing_label = 0x7f09005c;
    public static final int pull_to_refresh_from_bottom_release_label = 0x7f09005d;
    public static final int pull_to_refresh_pull_label = 0x7f09005e;
    public static final int pull_to_refresh_refreshing_label = 0x7f09005f;
    public static final int pull_to_refresh_release_label = 0x7f090060;
    public static final int reverting_to_original = 0x7f090067;
    public static final int rotating_180 = 0x7f090068;
    public static final int rotating_90_left = 0x7f090069;
    public static final int rotating_90_right = 0x7f09006a;
}
