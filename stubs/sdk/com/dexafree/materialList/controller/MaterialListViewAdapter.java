/*
 * Stand-in for MaterialList's MaterialListViewAdapter (not available): holds the cards of a
 * MaterialListView and shows each by inflating its layout; when the layout's root is a
 * CardItemView, build(card) is called on it.
 */
package com.dexafree.materialList.controller;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dexafree.materialList.model.Card;
import com.dexafree.materialList.model.CardItemView;

import java.util.ArrayList;
import java.util.List;

public class MaterialListViewAdapter extends BaseAdapter {

    private final Context context;
    private final List<Card> cards = new ArrayList<Card>();

    public MaterialListViewAdapter(Context context) {
        this.context = context;
    }

    /** Appends a card and refreshes the list. */
    public void add(Card card) {
        cards.add(card);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return cards.size();
    }

    @Override
    public Card getItem(int position) {
        return cards.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** Reuses a recycled view only when it was inflated from the same layout. */
    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        Card card = cards.get(position);
        int layoutId = card.getLayoutId();
        View view = convertView;
        if (view == null || !Integer.valueOf(layoutId).equals(view.getTag())) {
            view = LayoutInflater.from(context).inflate(layoutId, parent, false);
            view.setTag(layoutId);
        }
        if (view instanceof CardItemView) {
            ((CardItemView<Card>) view).build(card);
        }
        return view;
    }
}
