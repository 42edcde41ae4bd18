package com.galvolin.core.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvolin.core.R;
import com.galvolin.core.utils.ImageLoaderUtils;

/**
 * 设置好的可以点击的小选项.
 */
public class SettingItemView extends LinearLayout {

    private View itemView;

    private View itemLayout;
    private ImageView itemIcon;
    private TextView itemTitle;
    private TextView itemSubTitle;

    private View itemArrowLayout;
    private TextView itemPrompt;
    private ImageView itemPromptDrawable;
    private ImageView itemArrow;
    private CheckBox itemBox;
    private TextView itemThirdTitle;
    private LinearLayout itemMoreLayout;
    private View topDivider;
    private View bottomDivider;

    public SettingItemView(Context context) {
        super(context);
        // Passes -1 as defStyle. applyAttributes reads attributes from attrs and the theme only,
        // without using it.
        init(context, null, -1);
    }

    public SettingItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, -1);
    }

    @SuppressLint("NewApi")
    public SettingItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }


    /**
     * Inflated with no parent, so the root's layout_ values in XML are dropped. It takes this
     * layout's default params when added.
     */
    private View initView(Context context) {
        // 初始View
        View view = LayoutInflater.from(context).inflate(R.layout.setting_item_view, null);
        itemView = view;
        itemLayout = itemView.findViewById(R.id.cItemLay);
        itemIcon = (ImageView) itemView.findViewById(R.id.cItemIcon);
        itemTitle = (TextView) itemView.findViewById(R.id.cItemTitle);
        itemSubTitle = (TextView) itemView.findViewById(R.id.cItemSubTitle);

        itemArrowLayout = itemView.findViewById(R.id.cItemArrowLay);
        itemPrompt = (TextView) itemView.findViewById(R.id.cItemPrompt);
        itemArrow = (ImageView) itemView.findViewById(R.id.cItemArrow);
        itemBox = (CheckBox) itemView.findViewById(R.id.cItemBox);

        topDivider = itemView.findViewById(R.id.cItemTopDivider);
        bottomDivider = itemView.findViewById(R.id.cItemBottomDivider);

        itemMoreLayout = (LinearLayout) itemView.findViewById(R.id.cItemMoreLay);
        itemThirdTitle = (TextView) itemView.findViewById(R.id.cItemThirdTitle);

        itemPromptDrawable = (ImageView)itemView.findViewById(R.id.cItemPromptDrawable);

        return view;
    }

    /**
     * 初始化.
     * @param context 上下文.
     * @param attrs 属性.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {
        // initView must run first, because applyAttributes writes into the children it looks up.
        View view = initView(context);
        //从xml中读取属性.
        applyAttributes(context, attrs, defStyle);
        this.addView(view);

    }

    /**
     * 从xml中读取属性.
     * @param context 上下文.
     * @param attrs 属性.
     */
    private void applyAttributes(Context context, AttributeSet attrs, int defStyle) {


        // 读取xml文件


        TypedArray array = context.obtainStyledAttributes(attrs,
                R.styleable.SettingItemView);

        // Icon设置
        int srcId = array.getResourceId(R.styleable.SettingItemView_itemIconSrc,
                R.drawable.ic_launcher);
        // With null attrs, as from the one-argument constructor, every value here falls back to
        // its default. That means launcher icon, visible icon and arrow, hidden box, white
        // background, visible dividers and no margins.
        boolean iconVisible = array.getBoolean(R.styleable.SettingItemView_itemIconVisible,
                true);

        //标题
        String title = array.getString(R.styleable.SettingItemView_itemTitle);
        //子标题
        String subTitle = array.getString(R.styleable.SettingItemView_itemSubTitle);

        //右边的提示文字
        String prompt = array.getString(R.styleable.SettingItemView_itemPrompt);
        // -1 means no prompt drawable. It is checked before setting one at the end.
        int drawableId = array.getResourceId(R.styleable.SettingItemView_itemPromptDrawable, -1);

        //右边的箭头
        int arrowId = array.getResourceId(R.styleable.SettingItemView_itemArrow, R.drawable.ic_right_arrows_gray);
        boolean arrowVisible = array.getBoolean(R.styleable.SettingItemView_itemArrowVisible, true);

        //选择框
        boolean boxVisible = array.getBoolean(R.styleable.SettingItemView_itemBoxVisible, false);
        // 背景
        int itemRes = array.getResourceId(R.styleable.SettingItemView_itemRes, android.R.color.white);

        // divider
        int leftPadding = array.getDimensionPixelSize(R.styleable.SettingItemView_itemLeft, 0);
        int topPadding = array.getDimensionPixelSize(R.styleable.SettingItemView_itemTop, 0);
        boolean topVisible = array.getBoolean(R.styleable.SettingItemView_itemTopVisible, true);
        boolean bottomVisible = array.getBoolean(R.styleable.SettingItemView_itemBottomVisible, true);



        // Every value is read into a local first, since the array must not be used after recycle.
        array.recycle();

        // 设置背景.
        itemView.setBackgroundResource(itemRes);

        // 设置基本属性.
        itemIcon.setImageResource(srcId);
        itemIcon.setVisibility(iconVisible ? View.VISIBLE : View.GONE);
        itemTitle.setText(title);
        itemSubTitle.setText(subTitle);

        //设置右边的提示
        itemPrompt.setText(prompt);
        //设置右边的箭头
        itemArrow.setImageResource(arrowId);
        itemArrow.setVisibility(arrowVisible ? View.VISIBLE : View.GONE);
        //设置选择框
        itemBox.setVisibility(boxVisible ? View.VISIBLE : View.GONE);
        //设置分隔线
        topDivider.setVisibility(topVisible ? View.VISIBLE : View.GONE);
        bottomDivider.setVisibility(bottomVisible ? View.VISIBLE : View.GONE);

        //设置了间距.
        LinearLayout.LayoutParams topParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1);
        topParams.topMargin = topPadding;
        topDivider.setLayoutParams(topParams);

        LinearLayout.LayoutParams bottomParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1);
        bottomParams.leftMargin = leftPadding;

        bottomDivider.setLayoutParams(bottomParams);

        // 设置小图标.
        if (drawableId != -1) {
            itemPromptDrawable.setImageResource(drawableId);
        }
    }

    public boolean isBoxChecked() {
        // A hidden box always counts as unchecked, whatever its checked state.
        return itemBox.getVisibility() == View.VISIBLE && itemBox.isChecked();
    }

    public void toggleBox() {
        // Toggles even when the box is hidden.
        itemBox.setChecked(!itemBox.isChecked());
    }

    /**
     * 获取Item box.
     * @return item box
     */
    public CheckBox getItemBox() {
        return itemBox;
    }

    /**
     * 获取Item icon.
     * @return item icon
     */
    public ImageView getItemIcon() {
        return itemIcon;
    }

    /**
     * 获取 item more layout.
     * @return item more layout
     */
    public LinearLayout getItemMoreLay() {
        return itemMoreLayout;
    }

    /**
     * 获取Item prompt.
     * @return item prompt
     */
    public String getItemPrompt() {
        // TextView.getText does not return null, so an unset prompt yields an empty string.
        return itemPrompt.getText().toString();
    }

    /**
     * 设置Arrow是否可见.
     * @param clickable arrow visible
     */
    public void setArrowVisible(boolean clickable) {
        // INVISIBLE keeps the arrow's space, unlike the GONE used for the XML attribute.
        itemArrow.setVisibility(clickable ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * 设置Item  box.
     * @param checked boolean value
     */
    public void setBoxChecked(boolean checked) {
        itemBox.setChecked(checked);
    }

    /**
     * 设置 Box 是否可以被点击.
     * @param clickable if clickable
     */
    public void setBoxClickable(boolean clickable) {
        itemBox.setClickable(clickable);
    }

    /**
     * 设置Item icon.
     * @param resource drawable id
     */
    public void setItemIcon(int resource) {
        itemIcon.setImageResource(resource);
    }

    /**
     * 设置Item prompt.
     * @param prompt 提示
     */
    public void setItemPrompt(String prompt) {
        itemPrompt.setText(prompt);
    }
    public void setItemPromptBitmap(String  url) {
        // Null or empty clears the image. Otherwise the URL is loaded into the prompt image.
        if (TextUtils.isEmpty(url)) {
            itemPromptDrawable.setImageBitmap(null);
        } else {
            ImageLoaderUtils.displayImage(getContext(), url, itemPromptDrawable);
        }
    }
    /**
     * 设置选项提示文本颜色.
     * @param color color值
     */
    public void setItemPromptColor(String color) {
        // Color.parseColor accepts forms like "#RRGGBB", "#AARRGGBB" or a few color names. It
        // throws IllegalArgumentException for anything else, including null. An empty text (a
        // colour the caller's code does not show) keeps the prompt's colour.
        if (!TextUtils.isEmpty(color)) {
            itemPrompt.setTextColor(Color.parseColor(color));
        }
    }

    public void setItemPromptDrawable(int drawable) {
        // -1 is the same no-drawable value used for the XML attribute, and it clears the image.
        if (drawable == -1) {
            itemPromptDrawable.setImageBitmap(null);
        } else {
            itemPromptDrawable.setImageResource(drawable);
        }
    }

    /**
     * 设置副标题
     * @param subTitle 副标题
     */
    public void setSubTitle(String subTitle) {
        itemSubTitle.setText(subTitle);
    }

    /**
     * 设置第三栏目标题.
     * @param title item title
     */
    public void setThirdTitle(String title) {
        // Shown on every call, even for null or empty text.
        itemThirdTitle.setVisibility(View.VISIBLE);
        itemThirdTitle.setText(title);
    }

    /**
     * 设置Item title.
     * @param title item title
     */
    public void setTitle(String title) {
        itemTitle.setText(title);
    }

}
