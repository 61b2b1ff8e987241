/*
 * Click handler that opens the income picker by calling the female edit fragment's
 * showIncomePicker. Its ButterKnife debouncing base filters out rapid repeated clicks.
 */
package com.raldaro.activity.activity.profile.edit;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FemaleNsrClickListener extends DebouncingOnClickListener {
    final EditFemaleFragment_ViewBinding binding; final EditFemaleFragment fragment;
    FemaleNsrClickListener(EditFemaleFragment_ViewBinding binding, EditFemaleFragment fragment) {
        this.binding = binding;this.fragment = fragment;
    }
    @Override
    public void doClick(View view) {
        fragment.showIncomePicker();
    }
}
