/*
 * Republishes the ids of the module's custom view attributes as static int fields, each copied
 * from R.attr when the class initializes. The fields hold attribute ids, not attribute values; a
 * value comes from resolving the id against a theme or a styled attribute set. Names match R.attr
 * one for one, so a renamed attribute breaks the matching line at compile time.
 */
package com.galvolin.core;

public final class AttrRes {
    /**
     * Fields are kept in case-sensitive character order of name, with capitals before the
     * underscore and the underscore before lowercase, so itemTop precedes item_margin and
     * load_failed_txt precedes loading_txt; a new id belongs at its place in that order.
     */
    public static final int animate=R.attr.animate;
    public static final int autoScaleTextViewStyle=R.attr.autoScaleTextViewStyle;
    /**
     * Six ids share the card prefix, and each is a separate attribute id with no link to the
     * others beyond the name.
     */
    public static final int cardBackgroundColor=R.attr.cardBackgroundColor;
    public static final int cardCornerRadius=R.attr.cardCornerRadius;
    public static final int cardElevation=R.attr.cardElevation;
    public static final int cardMaxElevation=R.attr.cardMaxElevation;
    public static final int cardPreventCornerOverlap=R.attr.cardPreventCornerOverlap;
    public static final int cardUseCompatPadding=R.attr.cardUseCompatPadding;
    public static final int check=R.attr.check;
    public static final int checkBoxSize=R.attr.checkBoxSize;
    public static final int clickAfterRipple=R.attr.clickAfterRipple;
    /**
     * column_count, column_count_landscape and column_count_portrait are three distinct attributes
     * with three distinct ids.
     */
    public static final int column_count=R.attr.column_count;
    public static final int column_count_landscape=R.attr.column_count_landscape;
    public static final int column_count_portrait=R.attr.column_count_portrait;
    /**
     * contentPadding and its four per-side forms are five separate ids.
     */
    public static final int contentPadding=R.attr.contentPadding;
    public static final int contentPaddingBottom=R.attr.contentPaddingBottom;
    public static final int contentPaddingLeft=R.attr.contentPaddingLeft;
    public static final int contentPaddingRight=R.attr.contentPaddingRight;
    public static final int contentPaddingTop=R.attr.contentPaddingTop;
    /**
     * The edit attributes come in two spellings: camelCase here, and snake_case from
     * edit_bottom_line_visible on. editHintText and edit_hint_text, editIcon and edit_icon and the
     * other twins are different ids, and the snake_case set adds three visibility names with no
     * camelCase twin.
     */
    public static final int editHintText=R.attr.editHintText;
    public static final int editIcon=R.attr.editIcon;
    public static final int editInputType=R.attr.editInputType;
    public static final int editMaxLength=R.attr.editMaxLength;
    public static final int edit_bottom_line_visible=R.attr.edit_bottom_line_visible;
    public static final int edit_btn_visible=R.attr.edit_btn_visible;
    public static final int edit_hint_text=R.attr.edit_hint_text;
    public static final int edit_icon=R.attr.edit_icon;
    public static final int edit_input_type=R.attr.edit_input_type;
    public static final int edit_max_length=R.attr.edit_max_length;
    public static final int edit_sam_visible=R.attr.edit_sam_visible;
    /**
     * Fifteen ids share the fab_ prefix, and near pairs such as fab_plusIconColor and
     * fab_addButtonPlusIconColor, or fab_stroke_visible and fab_addButtonStrokeVisible, are
     * separate attributes.
     */
    public static final int fab_addButtonColorNormal=R.attr.fab_addButtonColorNormal;
    public static final int fab_addButtonColorPressed=R.attr.fab_addButtonColorPressed;
    public static final int fab_addButtonPlusIconColor=R.attr.fab_addButtonPlusIconColor;
    public static final int fab_addButtonSize=R.attr.fab_addButtonSize;
    public static final int fab_addButtonStrokeVisible=R.attr.fab_addButtonStrokeVisible;
    public static final int fab_colorDisabled=R.attr.fab_colorDisabled;
    public static final int fab_colorNormal=R.attr.fab_colorNormal;
    public static final int fab_colorPressed=R.attr.fab_colorPressed;
    public static final int fab_expandDirection=R.attr.fab_expandDirection;
    public static final int fab_icon=R.attr.fab_icon;
    public static final int fab_labelStyle=R.attr.fab_labelStyle;
    public static final int fab_plusIconColor=R.attr.fab_plusIconColor;
    public static final int fab_size=R.attr.fab_size;
    public static final int fab_stroke_visible=R.attr.fab_stroke_visible;
    public static final int fab_title=R.attr.fab_title;
    /**
     * gridColor and the four grid_padding ids, with gridColor first because a capital precedes the
     * underscore.
     */
    public static final int gridColor=R.attr.gridColor;
    public static final int grid_paddingBottom=R.attr.grid_paddingBottom;
    public static final int grid_paddingLeft=R.attr.grid_paddingLeft;
    public static final int grid_paddingRight=R.attr.grid_paddingRight;
    public static final int grid_paddingTop=R.attr.grid_paddingTop;
    /**
     * iconDrawable and iconSize are two ids separate from itemIconSrc and fab_icon, which sit in
     * other prefix groups.
     */
    public static final int iconDrawable=R.attr.iconDrawable;
    public static final int iconSize=R.attr.iconSize;
    /**
     * Fourteen camelCase item ids run from itemArrow to itemTopVisible, and item_margin follows
     * them under the ordering rule above.
     */
    public static final int itemArrow=R.attr.itemArrow;
    public static final int itemArrowVisible=R.attr.itemArrowVisible;
    public static final int itemBottomVisible=R.attr.itemBottomVisible;
    public static final int itemBoxVisible=R.attr.itemBoxVisible;
    public static final int itemIconSrc=R.attr.itemIconSrc;
    public static final int itemIconVisible=R.attr.itemIconVisible;
    public static final int itemLeft=R.attr.itemLeft;
    public static final int itemPrompt=R.attr.itemPrompt;
    public static final int itemPromptDrawable=R.attr.itemPromptDrawable;
    public static final int itemRes=R.attr.itemRes;
    public static final int itemSubTitle=R.attr.itemSubTitle;
    public static final int itemTitle=R.attr.itemTitle;
    public static final int itemTop=R.attr.itemTop;
    public static final int itemTopVisible=R.attr.itemTopVisible;
    public static final int item_margin=R.attr.item_margin;
    /**
     * Five kv_ ids: two texts, their two colors, and kv_show_array.
     */
    public static final int kv_left_text=R.attr.kv_left_text;
    public static final int kv_left_text_color=R.attr.kv_left_text_color;
    public static final int kv_right_text=R.attr.kv_right_text;
    public static final int kv_right_text_color=R.attr.kv_right_text_color;
    public static final int kv_show_array=R.attr.kv_show_array;
    /**
     * lineColor and lineWidths are attribute ids, while line_color in ColorRes is a color resource
     * id, a different kind of id.
     */
    public static final int lineColor=R.attr.lineColor;
    public static final int lineWidths=R.attr.lineWidths;
    public static final int load_failed_txt=R.attr.load_failed_txt;
    public static final int loading_txt=R.attr.loading_txt;
    public static final int max=R.attr.max;
    public static final int min=R.attr.min;
    public static final int minTextSize=R.attr.minTextSize;
    public static final int no_data_img=R.attr.no_data_img;
    public static final int no_data_txt=R.attr.no_data_txt;
    public static final int passwordLength=R.attr.passwordLength;
    public static final int passwordTransformation=R.attr.passwordTransformation;
    public static final int passwordType=R.attr.passwordType;
    public static final int progress=R.attr.progress;
    /**
     * Twelve ids share the psts prefix, covering divider, indicator, underline, tab and text names
     * plus pstsScrollOffset, pstsShouldExpand and pstsWithIcon.
     */
    public static final int pstsDividerColor=R.attr.pstsDividerColor;
    public static final int pstsDividerPadding=R.attr.pstsDividerPadding;
    public static final int pstsIndicatorColor=R.attr.pstsIndicatorColor;
    public static final int pstsIndicatorHeight=R.attr.pstsIndicatorHeight;
    public static final int pstsScrollOffset=R.attr.pstsScrollOffset;
    public static final int pstsShouldExpand=R.attr.pstsShouldExpand;
    public static final int pstsTabBackground=R.attr.pstsTabBackground;
    public static final int pstsTabPaddingLeftRight=R.attr.pstsTabPaddingLeftRight;
    public static final int pstsTextAllCaps=R.attr.pstsTextAllCaps;
    public static final int pstsUnderlineColor=R.attr.pstsUnderlineColor;
    public static final int pstsUnderlineHeight=R.attr.pstsUnderlineHeight;
    public static final int pstsWithIcon=R.attr.pstsWithIcon;
    /**
     * Nineteen ids share the ptr prefix, and ptrDrawable has four side-specific companions, Start,
     * End, Top and Bottom, each with its own id.
     */
    public static final int ptrAdapterViewBackground=R.attr.ptrAdapterViewBackground;
    public static final int ptrAnimationStyle=R.attr.ptrAnimationStyle;
    public static final int ptrDrawable=R.attr.ptrDrawable;
    public static final int ptrDrawableBottom=R.attr.ptrDrawableBottom;
    public static final int ptrDrawableEnd=R.attr.ptrDrawableEnd;
    public static final int ptrDrawableStart=R.attr.ptrDrawableStart;
    public static final int ptrDrawableTop=R.attr.ptrDrawableTop;
    public static final int ptrHeaderBackground=R.attr.ptrHeaderBackground;
    public static final int ptrHeaderSubTextColor=R.attr.ptrHeaderSubTextColor;
    public static final int ptrHeaderTextAppearance=R.attr.ptrHeaderTextAppearance;
    public static final int ptrHeaderTextColor=R.attr.ptrHeaderTextColor;
    public static final int ptrListViewExtrasEnabled=R.attr.ptrListViewExtrasEnabled;
    public static final int ptrMode=R.attr.ptrMode;
    public static final int ptrOverScroll=R.attr.ptrOverScroll;
    public static final int ptrRefreshableViewBackground=R.attr.ptrRefreshableViewBackground;
    public static final int ptrRotateDrawableWhilePulling=R.attr.ptrRotateDrawableWhilePulling;
    public static final int ptrScrollingWhileRefreshingEnabled=R.attr.ptrScrollingWhileRefreshingEnabled;
    public static final int ptrShowIndicator=R.attr.ptrShowIndicator;
    public static final int ptrSubHeaderTextAppearance=R.attr.ptrSubHeaderTextAppearance;
    public static final int ringWidth=R.attr.ringWidth;
    /**
     * Three ripple ids, while clickAfterRipple shares the word but sorts under c, apart from them.
     */
    public static final int rippleBorderRadius=R.attr.rippleBorderRadius;
    public static final int rippleColor=R.attr.rippleColor;
    public static final int rippleSpeed=R.attr.rippleSpeed;
    public static final int showNumberIndicator=R.attr.showNumberIndicator;
    public static final int textColor=R.attr.textColor;
    public static final int textSize=R.attr.textSize;
    public static final int thumbSize=R.attr.thumbSize;
    public static final int value=R.attr.value;

}
