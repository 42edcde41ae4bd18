/*
 * Stand-in for MaterialList's CardItemView (not available): the root view of a card's layout;
 * the adapter calls build(card) each time it shows a card in it.
 */
package com.dexafree.materialList.model;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CardItemView<T extends Card> extends LinearLayout {

    public CardItemView(Context context) {
        super(context);
    }

    public CardItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A negative defStyle (the app passes -1 for "none") is treated as no style attribute. */
    public CardItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, Math.max(defStyle, 0));
    }

    /** Shows the card; subclasses fill in their views. */
    public void build(T card) {
    }
}
