/*
 * Stand-in for MaterialList's Card (not available): one entry of a MaterialListView, shown with
 * the layout it names.
 */
package com.dexafree.materialList.model;

public abstract class Card {

    public Card() {
    }

    /** The layout shown for this card; its root may be a CardItemView. */
    public abstract int getLayoutId();
}
