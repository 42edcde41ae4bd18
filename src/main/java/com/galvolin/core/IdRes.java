/*
 * Gathers int constants with the prefix 0x7f07 under names, with no methods or state. Here the
 * declaration order follows neither the names nor the values, so neither gives a quick way to find
 * a number. Every value is still distinct, and none shares its prefix with another class in the
 * package. The fields are compile-time constants, so classes that use them hold copies of the
 * numbers and must be recompiled after any edit here.
 */
package com.galvolin.core;

/**
 * The annotation has source retention. It only mutes compiler or IDE warnings for the whole class
 * body and leaves the constants and runtime behaviour unchanged.
 */
@SuppressWarnings("ALL")
public final class IdRes {
    /**
     * Values do not follow declaration order: __leak_canary_action is 0x7f0700fe, while the next
     * field is 0x7f0700fd. Before adding an entry, search the whole class for the chosen value,
     * since a repeat would make two names indistinguishable.
     */
    public static final int __leak_canary_action = 0x7f0700fe;
    public static final int __leak_canary_display_leak_list = 0x7f0700fd;
    public static final int __leak_canary_row_connector = 0x7f070101;
    public static final int __leak_canary_row_more = 0x7f070102;
    public static final int __leak_canary_row_text = 0x7f0700ff;
    public static final int __leak_canary_row_time = 0x7f070100;
    public static final int ad_rl = 0x7f07002e;
    public static final int action_settings = 0x7f0702fb;
    /**
     * content, content_lay, view_content and app_content are four different values: 0x7f070075,
     * 0x7f070074, 0x7f0700f2 and 0x7f070085. Similar names here cannot stand in for one another.
     */
    public static final int content = 0x7f070075;
    public static final int blue = 0x7f07006e;
    public static final int both = 0x7f07000b;
    public static final int button_accept = 0x7f070084;
    public static final int button_cancel = 0x7f070083;
    public static final int buttonflat = 0x7f070269;
    public static final int cancel_btn = 0x7f070077;
    public static final int center_lay = 0x7f07028c;
    public static final int center_txt = 0x7f07028d;
    public static final int commit_btn = 0x7f07007e;
    public static final int confirm_btn = 0x7f070078;
    public static final int content_lay = 0x7f070074;
    public static final int view_content = 0x7f0700f2;
    public static final int contentDialog = 0x7f070080;
    public static final int contentSelector = 0x7f07006a;
    public static final int dialog_rootView = 0x7f07007f;
    public static final int disabled = 0x7f07000c;
    public static final int down = 0x7f070007;
    public static final int flip = 0x7f070012;
    public static final int green = 0x7f07006d;
    public static final int gridview = 0x7f070002;
    public static final int icon = 0x7f07007c;
    public static final int left = 0x7f070008;
    public static final int left_lay = 0x7f07028a;
    public static final int loading = 0x7f07007b;
    public static final int manualOnly = 0x7f07000d;
    public static final int material_list = 0x7f07007a;
    public static final int message = 0x7f070082;
    public static final int message_scrollView = 0x7f070081;
    public static final int mini = 0x7f070005;
    /**
     * monthwheel here and monthWheel further down are separate constants, 0x7f070288 and
     * 0x7f0702ec. Java names are case-sensitive, so a wrong capital letter still compiles but
     * gives the other number. The same holds for yearwheel and yearWheel, and for daywheel beside
     * ddayWheel.
     */
    public static final int monthwheel = 0x7f070288;
    public static final int normal = 0x7f070006;
    public static final int numberPassword = 0x7f070014;
    public static final int progressBarCircularIndetermininate = 0x7f0701bf;
    public static final int pullDownFromTop = 0x7f07000e;
    public static final int pullFromEnd = 0x7f07000f;
    public static final int pullFromStart = 0x7f070010;
    public static final int pullUpFromBottom = 0x7f070011;
    public static final int red = 0x7f07006c;
    public static final int right = 0x7f070009;
    public static final int rootSelector = 0x7f070069;
    public static final int rotate = 0x7f070013;
    public static final int scrollview = 0x7f070003;
    public static final int single_button_lay = 0x7f070079;
    /**
     * LayoutRes also declares a snackbar constant, with the value 0x7f030099. Both are plain ints,
     * so the compiler accepts either one where the other is meant.
     */
    public static final int snackbar = 0x7f070268;
    public static final int text = 0x7f07026a;
    public static final int textPassword = 0x7f070015;
    public static final int textVisiblePassword = 0x7f070016;
    public static final int textWebPassword = 0x7f070017;
    public static final int time = 0x7f07007d;
    public static final int title = 0x7f070073;
    public static final int title_lay = 0x7f070072;
    public static final int two_button_lay = 0x7f070076;
    public static final int tv_title = 0x7f07004a;
    public static final int up = 0x7f07000a;
    public static final int viewColor = 0x7f07006b;
    /**
     * webview (0x7f070004) and web_view (0x7f0702f6), declared further down, are unrelated numbers
     * despite their near-identical names.
     */
    public static final int webview = 0x7f070004;
    public static final int yearwheel = 0x7f070287;
    public static final int app_content = 0x7f070085;
    public static final int rl_account_item = 0x7f0700f9;
    public static final int iv_title = 0x7f07004b;
    public static final int left_text_button = 0x7f070120;
    public static final int right_text_button = 0x7f070121;
    public static final int listView = 0x7f070123;
    public static final int subtitleTextView = 0x7f070124;
    public static final int imageView = 0x7f070122;
    public static final int descriptionTextView = 0x7f07011e;
    public static final int titleTextView = 0x7f07011d;
    public static final int cardView = 0x7f07011c;
    public static final int cardDivider = 0x7f07011f;
    public static final int ok_button = 0x7f070125;
    public static final int gl_modify_avatar_image = 0x7f070089;
    public static final int btnFromCamera = 0x7f070086;
    public static final int btnFromAlbum = 0x7f070087;
    public static final int btnCancel = 0x7f070088;
    public static final int gl_modify_avatar_bottom = 0x7f07008a;
    public static final int gl_modify_avatar_cancel = 0x7f07008c;
    public static final int gl_modify_avatar_save = 0x7f07008d;
    public static final int gl_modify_avatar_rotate_left = 0x7f07008b;
    public static final int gl_modify_avatar_rotate_right = 0x7f07008e;
    public static final int number_indicator_spinner_content = 0x7f070135;
    public static final int shape_bacground = 0x7f0702fa;
    public static final int viewGroup=0x7f070030;
    public static final int img_nodata = 0x7f07023c;
    public static final int txt_nodata = 0x7f07023a;
    public static final int txt_action = 0x7f07023b;
    public static final int go_first_pg = 0x7f07023d;
    public static final int go_privilege_pg = 0x7f07023e;

    public static final int inputView = 0x7f0700b6;

    /**
     * The cItem group runs from 0x7f0701f9 to 0x7f070207 with no repeat, but its declaration order
     * is unrelated to its values. For example, cItemTopDivider (0x7f0701fb) is declared before
     * cItemMore (0x7f0701f9).
     */
    public static final int cItemTopDivider = 0x7f0701fb;
    public static final int cItemSubTitle = 0x7f0701ff;
    public static final int cItemThirdTitle = 0x7f070200;
    public static final int cItemTitle = 0x7f0701fe;
    public static final int cItemIcon = 0x7f0701fd;
    public static final int cItemLay = 0x7f0701fc;
    public static final int cItemMore = 0x7f0701f9;
    public static final int cItemMoreArrow = 0x7f0701fa;
    public static final int cItemMoreLay = 0x7f070206;
    public static final int cItemBottomDivider = 0x7f070207;
    public static final int cItemBox = 0x7f070205;
    public static final int cItemArrow = 0x7f070204;
    public static final int cItemArrowLay = 0x7f070201;
    public static final int cItemPromptDrawable = 0x7f070202;
    public static final int cItemPrompt = 0x7f070203;

    public static final int img_1 = 0x7f0700f4;
    public static final int iv_kv_arrow = 0x7f0700fc;
    public static final int tv_kv_value = 0x7f0700fb;
    public static final int tv_kv_key = 0x7f0700fa;

    public static final int holder = 0x7f0700f3;
    public static final int fl_inner = 0x7f0701c0;
    public static final int pull_to_refresh_progress = 0x7f0701c2;
    public static final int pull_to_refresh_image = 0x7f0701c1;
    public static final int pull_to_refresh_text = 0x7f0701c3;
    public static final int pull_to_refresh_sub_text = 0x7f0701c4;
    public static final int ddayWheel = 0x7f0702ed;
    public static final int daywheel = 0x7f070289;
    public static final int yearWheel = 0x7f0702eb;
    public static final int monthWheel = 0x7f0702ec;
    /**
     * fab_expand_menu_button and fab_label hold the two lowest values in the class, 0x7f070000 and
     * 0x7f070001, even though they are declared late.
     */
    public static final int fab_expand_menu_button = 0x7f070000;
    public static final int fab_label =  0x7f070001;

    public static final int left_img = 0x7f07028b;
    public static final int right_lay =  0x7f07028e;
    public static final int right_img =  0x7f07028f;
    public static final int v_sc_nodata = 0x7f070239;
    /**
     * list (0x7f070051), listView (0x7f070123) and material_list (0x7f07007a) are three distinct
     * constants.
     */
    public static final int list = 0x7f070051;

    /**
     * The names from v_load_failed to btnReLoad occupy 0x7f0702ef to 0x7f0702f6. btnReLoad is
     * declared last, yet its value 0x7f0702f1 sits between v_load_failed_txt and v_loading.
     */
    public static final int v_load_failed = 0x7f0702ef;
    public static final int v_load_failed_txt = 0x7f0702f0;
    public static final int pbLoading = 0x7f0702f3;
    public static final int pd_loading_txt = 0x7f0702f4;
    public static final int v_loading = 0x7f0702f2;
    public static final int v_nodata = 0x7f0702f5;
    public static final int web_view = 0x7f0702f6;
    public static final int btnReLoad=0x7f0702f1;

    public static final int adv_pager = 0x7f07002f;
}
