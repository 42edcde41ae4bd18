/*
 * Maps names to int constants with the prefix 0x7f0a, which no other class here uses. Declarations
 * are grouped by name family, not by value. The values instead follow the character order of the
 * names, with capitals sorting before lower case. All are compile-time constants, so callers carry
 * copies that need recompiling after a change.
 */
package com.galvolin.core;

public final class StyleRes {

    /**
     * In this group AppCartTheme is declared last, yet its value 0x7f0a0002 is the lowest after
     * AppBaseTheme, because 'C' sorts before 'N' and 'T'.
     */
    public static final int AppBaseTheme = 0x7f0a0001;
    public static final int AppNoTitleTheme = 0x7f0a0003;
    public static final int AppTheme = 0x7f0a0004;
    public static final int AppCartTheme = 0x7f0a0002;

    public static final int Button = 0x7f0a0007;
    public static final int Button_Gray = 0x7f0a0008;
    public static final int Button_White = 0x7f0a0009;
    public static final int Button_White_Conner = 0x7f0a000a;
    public static final int Button_White_ConnerDown = 0x7f0a000b;
    public static final int Button_White_ConnerUp = 0x7f0a000c;

    public static final int CardDescription = 0x7f0a000d;
    public static final int CardPhoto = 0x7f0a000e;
    public static final int CardTitle = 0x7f0a000f;
    public static final int CardView = 0x7f0a0010;
    public static final int CardView_Dark = 0x7f0a0011;
    public static final int CardView_Light = 0x7f0a0012;

    public static final int CustomWindowTitleBackground = 0x7f0a0013;

    public static final int GridPasswordView = 0x7f0a0014;
    public static final int GridPasswordView_Divider = 0x7f0a0015;
    public static final int GridPasswordView_EditText = 0x7f0a0016;
    public static final int GridPasswordView_TextView = 0x7f0a0017;

    public static final int BaseDialog = 0x7f0a0006;
    public static final int BaseActionSheet = 0x7f0a0005;
    /**
     * ActionSheetAnimation holds 0x7f0a0000, the lowest value in the class, and
     * TransParentActionSheet holds 0x7f0a0025, although both are declared mid-class.
     */
    public static final int ActionSheetAnimation = 0x7f0a0000;
    public static final int TransParentActionSheet = 0x7f0a0025;

    public static final int LeakCanary_Base = 0x7f0a0018;
    public static final int LeftButtonBaseStyle = 0x7f0a0019;
    public static final int MainCardView = 0x7f0a001a;
    public static final int MainLayout = 0x7f0a001b;
    public static final int MyCardPhoto = 0x7f0a001c;
    public static final int ProgressBar = 0x7f0a001d;

    public static final int RightButtonBaseStyle = 0x7f0a001e;

    public static final int SingleLineTextStyle = 0x7f0a001f;
    public static final int TextStyle = 0x7f0a0023;
    public static final int TitleStyle = 0x7f0a0024;
    /**
     * Lower-case names sort after every capitalised one. So appWindowAnimationStyle gets
     * 0x7f0a0027, just above TransParentActionSheet at 0x7f0a0025.
     */
    public static final int appWindowAnimationStyle = 0x7f0a0027;
    public static final int cartWindowAnimationStyle = 0x7f0a0028;
    public static final int horizontal_line_style = 0x7f0a0029;
    public static final int horizontal_line_style_dialog = 0x7f0a002a;
    public static final int vertical_line_style = 0x7f0a0040;
}
