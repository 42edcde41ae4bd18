/*
 * Stand-in for MaterialList's MaterialListView (not available): a ListView of cards whose
 * add(card) appends to its MaterialListViewAdapter. Cards appear without animation.
 */
package com.dexafree.materialList.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.dexafree.materialList.controller.MaterialListViewAdapter;
import com.dexafree.materialList.model.Card;

public class MaterialListView extends ListView implements IMaterialView {

    private MaterialListViewAdapter cardAdapter;
    private CardAnimation cardAnimation;

    public MaterialListView(Context context) {
        super(context);
    }

    public MaterialListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        cardAdapter = adapter instanceof MaterialListViewAdapter
                ? (MaterialListViewAdapter) adapter : null;
    }

    /** Appends the card, first setting a MaterialListViewAdapter if the list has none. */
    @Override
    public void add(Card card) {
        if (cardAdapter == null) {
            setAdapter(new MaterialListViewAdapter(getContext()));
        }
        cardAdapter.add(card);
    }

    /** Kept only: cards are shown without animation here. */
    @Override
    public void setCardAnimation(CardAnimation animation) {
        cardAnimation = animation;
    }
}
