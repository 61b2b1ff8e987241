/*
 * Debounced click listener that hands the clicked view to DynamicItemViewCard.onClick, so the card
 * decides the action by which view was tapped.
 */
package com.raldaro.activity.widget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DynamicItemCardOnClickForwarder extends DebouncingOnClickListener {

    final DynamicItemViewCard_ViewBinding binding;
    final DynamicItemViewCard card;

    DynamicItemCardOnClickForwarder(DynamicItemViewCard_ViewBinding binding, DynamicItemViewCard itemCard) {
        this.binding = binding;
        this.card = itemCard;
    }

    @Override
    public void doClick(View view) {
        // Repeated taps within one debounce window are dropped before this method is reached.
        card.onClick(view);
    }
}
