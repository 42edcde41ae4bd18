/*
 * Republishes the ids of the module's animation resources as static int fields of a final class.
 * Each field is read once from R.anim when the class initializes.
 */
package com.galvolin.core;

/**
 * Each field name matches its R.anim name exactly, so deleting or renaming an animation resource
 * stops this class compiling until the matching line changes.
 */
public final class AnimRes {
    /**
     * Ids for the four activity open and close transitions.
     */
    public static final int activity_close_enter=R.anim.activity_close_enter;
    public static final int activity_close_exit=R.anim.activity_close_exit;
    public static final int activity_open_enter=R.anim.activity_open_enter;
    public static final int activity_open_exit=R.anim.activity_open_exit;
    /**
     * Dialog animation ids, with their names kept exactly as R defines them.
     */
    public static final int dialog_enter=R.anim.dialog_enter;
    public static final int dialog_exit=R.anim.dialog_exit;
    public static final int dialog_main_hide_amination=R.anim.dialog_main_hide_amination;
    public static final int dialog_main_show_amination=R.anim.dialog_main_show_amination;
    public static final int dialog_root_hide_amin=R.anim.dialog_root_hide_amin;
    public static final int dialog_root_show_amin=R.anim.dialog_root_show_amin;
    public static final int progress_indeterminate_animation=R.anim.progress_indeterminate_animation;
    public static final int progress_large_loading=R.anim.progress_large_loading;
    /**
     * Slide animation ids, paired as in and out for each direction.
     */
    public static final int slide_down_in=R.anim.slide_down_in;
    public static final int slide_down_out=R.anim.slide_down_out;
    public static final int slide_in_from_bottom=R.anim.slide_in_from_bottom;
    public static final int slide_in_from_top=R.anim.slide_in_from_top;
    public static final int slide_out_to_bottom=R.anim.slide_out_to_bottom;
    public static final int slide_out_to_top=R.anim.slide_out_to_top;
    public static final int slide_up_in=R.anim.slide_up_in;
    public static final int slide_up_out=R.anim.slide_up_out;
    public static final int snackbar_hide_animation=R.anim.snackbar_hide_animation;
    public static final int snackbar_show_animation=R.anim.snackbar_show_animation;

}
