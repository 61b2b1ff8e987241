/*
 * Debounced click listener that forwards taps to DynamicItemViewCard.onClick along with the view
 * that was clicked.
 */
package com.raldaro.activity.widget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DynamicItemCardOnClickListener extends DebouncingOnClickListener {

    final DynamicItemViewCard_ViewBinding binding;
    final DynamicItemViewCard card;

    DynamicItemCardOnClickListener(DynamicItemViewCard_ViewBinding binding, DynamicItemViewCard itemCard) {
        this.binding = binding;
        this.card = itemCard;
    }

    @Override
    public void doClick(View view) {
        // Passing the view on is what lets the card branch on which bound view fired.
        card.onClick(view);
    }
}
