/*
 * Stand-in for MaterialList's IMaterialView (not available): a list of cards.
 */
package com.dexafree.materialList.view;

import com.dexafree.materialList.model.Card;

public interface IMaterialView {

    void add(Card card);

    void setCardAnimation(CardAnimation animation);

    /** How cards come into view. */
    enum CardAnimation {
        SWING_BOTTOM_IN
    }
}
