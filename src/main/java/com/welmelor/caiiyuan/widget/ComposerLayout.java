/*
 * Builds a button menu in code. setup decodes the first menu drawable to size this RelativeLayout,
 * then places every menu item, a background layout and a center button at one anchor chosen by the
 * position byte, and hands the item container to ArcLayoutAnimator. open and close run that
 * animator's expand or collapse for the stored duration, rotate the center icon between 0 and
 * -270, and record the state in opened. setup must run first, because it creates the animator, the
 * icon and the item array that the other methods use.
 */
package com.welmelor.caiiyuan.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * Effect composer
 *
 */
@SuppressLint("ViewConstructor")
public class ComposerLayout extends RelativeLayout {

    /**
     * Position codes 1 to 8 are compared in setup. A byte that matches none of them keeps the
     * default anchors, bottom plus horizontal center, which is the same pair POS_BOTTOM_CENTER
     * picks, but the sizing then uses the single-size rule.
     */
    public static byte POS_RIGHT_BOTTOM = 1;

    public static byte POS_BOTTOM_CENTER = 2;

    public static byte POS_LEFT_BOTTOM = 3;

    public static byte POS_LEFT_CENTER = 4;

    public static byte POS_LEFT_TOP = 5;

    public static byte POS_TOP_CENTER = 6;

    public static byte POS_RIGHT_TOP = 7;

    public static byte POS_RIGHT_CENTER = 8;

    /**
     * One LinearLayout per drawable passed to setup, each wrapping an ImageView; the array is null
     * until setup runs.
     */
    private LinearLayout[] menuItems;
    private ImageView centerIcon;
    private RelativeLayout centerLayout;
    private ArcLayoutAnimator menuAnimator;

    private Context context;
    private boolean initialized = false;
    boolean opened = false;
    /**
     * Duration passed to every menu and icon animation; it is 300 until setup replaces it with its
     * duration argument.
     */
    private int animDuration = 300;

    public ComposerLayout(Context context) {
        super(context);
        this.context = context;
    }

    public ComposerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public ComposerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    /**
     * Reverse of open: collapses the items and rotates the center icon from -270 back to 0. It
     * needs setup first, because menuAnimator and centerIcon are null before it.
     */
    public void close() {
        menuAnimator.collapse(animDuration);
        centerIcon.startAnimation(ArcLayoutAnimator.createRotateAnimation(-270F, 0F, animDuration));
        opened = false;
    }


    public void setup(int[] imageDrawables, int backgroundDrawableID, int iconMDrawable, byte position, int marginDp, int duration) {
        animDuration = duration;
        int dir1 = RelativeLayout.ALIGN_PARENT_BOTTOM;
        int dir2 = RelativeLayout.CENTER_HORIZONTAL;

        // Each position maps to one RelativeLayout rule per axis; for example POS_LEFT_TOP gives
        // ALIGN_PARENT_LEFT and ALIGN_PARENT_TOP, and every layout built below reuses the same
        // pair.
        if (position == POS_RIGHT_BOTTOM) {
            dir1 = RelativeLayout.ALIGN_PARENT_RIGHT;
            dir2 = RelativeLayout.ALIGN_PARENT_BOTTOM;
        } else if (position == POS_BOTTOM_CENTER) {
            dir1 = RelativeLayout.CENTER_HORIZONTAL;
            dir2 = RelativeLayout.ALIGN_PARENT_BOTTOM;
        } else if (position == POS_LEFT_BOTTOM) {
            dir1 = RelativeLayout.ALIGN_PARENT_LEFT;
            dir2 = RelativeLayout.ALIGN_PARENT_BOTTOM;
        } else if (position == POS_LEFT_CENTER) {
            dir1 = RelativeLayout.ALIGN_PARENT_LEFT;
            dir2 = RelativeLayout.CENTER_VERTICAL;
        } else if (position == POS_LEFT_TOP) {
            dir1 = RelativeLayout.ALIGN_PARENT_LEFT;
            dir2 = RelativeLayout.ALIGN_PARENT_TOP;
        } else if (position == POS_TOP_CENTER) {
            dir1 = RelativeLayout.CENTER_HORIZONTAL;
            dir2 = RelativeLayout.ALIGN_PARENT_TOP;
        } else if (position == POS_RIGHT_TOP) {
            dir1 = RelativeLayout.ALIGN_PARENT_RIGHT;
            dir2 = RelativeLayout.ALIGN_PARENT_TOP;
        } else if (position == POS_RIGHT_CENTER) {
            dir1 = RelativeLayout.ALIGN_PARENT_RIGHT;
            dir2 = RelativeLayout.CENTER_VERTICAL;
        }

        // The view must already carry RelativeLayout.LayoutParams, because the cast and the width
        // and height reads below depend on it.
        RelativeLayout.LayoutParams thisLayoutParams = (RelativeLayout.LayoutParams) getLayoutParams();

        // Only the first drawable is decoded, so imageDrawables must be non-empty, and that
        // bitmap's size alone sets the minimum size below.
        Bitmap iconBitmap = BitmapFactory.decodeResource(context.getResources(),
                imageDrawables[0]);

        // Fixed widths that are too small are raised, while MATCH_PARENT and WRAP_CONTENT are left
        // alone. Center positions double the minimum: with a 48-wide icon and marginDp 100, a
        // width of 200 becomes (110 + 48) * 2 = 316 for POS_BOTTOM_CENTER, but stays 200 elsewhere
        // because it exceeds 158.
        if (position == POS_BOTTOM_CENTER || position == POS_TOP_CENTER) {
            if (thisLayoutParams.width != LayoutParams.MATCH_PARENT
                    && thisLayoutParams.width != LayoutParams.WRAP_CONTENT
                    && thisLayoutParams.width < (iconBitmap.getWidth() + marginDp + (marginDp * 0.1)) * 2) {
                thisLayoutParams.width = (int) ((marginDp * 1.1
                        + iconBitmap.getWidth()) * 2);
            }
        } else {
            if (thisLayoutParams.width != LayoutParams.MATCH_PARENT
                    && thisLayoutParams.width != LayoutParams.WRAP_CONTENT
                    && thisLayoutParams.width < (iconBitmap.getWidth() + marginDp + (marginDp * 0.1))) {
                thisLayoutParams.width = (int) (marginDp * 1.1 + iconBitmap.getWidth());
            }

        }

        // Same rule for height, doubled only for the vertically centered positions POS_LEFT_CENTER
        // and POS_RIGHT_CENTER.
        if (position == POS_LEFT_CENTER || position == POS_RIGHT_CENTER) {
            if (thisLayoutParams.height != LayoutParams.MATCH_PARENT
                    && thisLayoutParams.height != LayoutParams.WRAP_CONTENT
                    && thisLayoutParams.height < (iconBitmap.getHeight() + marginDp + (marginDp * 0.1)) * 2) {
                thisLayoutParams.height = (int) ((marginDp * 1.1
                        + iconBitmap.getHeight()) * 2);
            }
        } else {
            if (thisLayoutParams.height != LayoutParams.MATCH_PARENT
                    && thisLayoutParams.height != LayoutParams.WRAP_CONTENT
                    && thisLayoutParams.height < (iconBitmap.getHeight() + marginDp + (marginDp * 0.1))) {
                thisLayoutParams.height = (int) (marginDp * 1.1 + iconBitmap.getHeight());
            }
        }

        // Writes the possibly enlarged size back so that the next layout pass uses it.
        setLayoutParams(thisLayoutParams);

        // Create background layout

        RelativeLayout baseLayout = new RelativeLayout(context);

        // Create center circle layout

        centerLayout = new RelativeLayout(context);

        // Create menu items

        menuItems = new LinearLayout[imageDrawables.length];
        for (int i = 0; i < imageDrawables.length; i++) {
            ImageView imageView = new ImageView(context);
            imageView.setImageResource(imageDrawables[i]);

            LinearLayout.LayoutParams imageLayoutParams = new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            imageView.setLayoutParams(imageLayoutParams);

            menuItems[i] = new LinearLayout(context);
            // Ids follow the index from 100, so the third item gets 102.
            menuItems[i].setId(100 + i);
            menuItems[i].addView(imageView);

            RelativeLayout.LayoutParams imageLinearLayoutParams = new RelativeLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            imageLinearLayoutParams.alignWithParent = true;

            // Every item gets the same two anchor rules, so the layout rules alone put all items
            // at the same point.
            imageLinearLayoutParams.addRule(dir1);
            imageLinearLayoutParams.addRule(dir2);

            menuItems[i].setLayoutParams(imageLinearLayoutParams);
            menuItems[i].setVisibility(View.VISIBLE);

            baseLayout.addView(menuItems[i]);
        }

        // Build layout

        LayoutParams baseLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        baseLayoutParams.alignWithParent = true;
        baseLayoutParams.addRule(dir1);
        baseLayoutParams.addRule(dir2);
        baseLayout.setLayoutParams(baseLayoutParams);

        LayoutParams centerLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        centerLayoutParams.alignWithParent = true;
        centerLayoutParams.addRule(dir1);
        centerLayoutParams.addRule(dir2);
        centerLayout.setLayoutParams(centerLayoutParams);

        // A value of -1 means no background drawable is set on the center layout.
        if (backgroundDrawableID != -1) {
            centerLayout.setBackgroundResource(backgroundDrawableID);
        }

        // Add center icon

        centerIcon = new ImageView(context);
        centerIcon.setImageResource(iconMDrawable);

        LayoutParams centerIcolLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        centerIcolLayoutParams.alignWithParent = true;
        // The icon is centered inside centerLayout, whatever the outer anchor is.
        centerIcolLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        centerIcon.setLayoutParams(centerIcolLayoutParams);
        centerLayout.addView(centerIcon);

        // Add main layouts to view

        menuAnimator = new ArcLayoutAnimator(getContext(), baseLayout, position, marginDp);

        // Clicks anywhere on the center layout, not only on the icon, go to a ToggleClickListener
        // that is given this layout.
        centerLayout.setOnClickListener(new ToggleClickListener(this));

        // baseLayout is added before centerLayout, so the center button draws above the items and
        // gets touches where the two overlap.
        addView(baseLayout);
        addView(centerLayout);
        // Calling setup again adds a second base layout and center layout instead of replacing the
        // first ones.
        initialized = true;
    }

    /**
     * Mirror of close: expands the items and rotates the center icon from 0 to -270. It does not
     * check opened first.
     */
    public void open() {

        menuAnimator.expand(animDuration);
        centerIcon.startAnimation(ArcLayoutAnimator.createRotateAnimation(0F, -270F, animDuration));

        opened = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public boolean isOpened() {
        return opened;
    }

    /**
     * Each non-null item gets its own DelegatingClickListener built from this layout and the given
     * listener. Called before setup, when menuItems is null, it does nothing, and items created by
     * a later setup get no listener.
     */
    public void setButtonsOnClickListener(OnClickListener clickListener) {
        if (menuItems != null)
            for (int i = 0; i < menuItems.length; i++) {
                if (menuItems[i] != null) {
                    menuItems[i].setOnClickListener(new DelegatingClickListener(this, clickListener));
                }
            }
    }

}
