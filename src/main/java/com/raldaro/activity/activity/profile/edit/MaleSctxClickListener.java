/*
 * Click handler that calls the male edit fragment's sctx method. Its ButterKnife debouncing base
 * class filters out rapid repeated clicks before doClick runs.
 */
package com.raldaro.activity.activity.profile.edit;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MaleSctxClickListener extends DebouncingOnClickListener {
    final EditMaleFragment_ViewBinding binding; final EditMaleFragment fragment;
    MaleSctxClickListener(EditMaleFragment_ViewBinding binding, EditMaleFragment fragment) {
        this.binding = binding;this.fragment = fragment;
    }
    @Override
    public void doClick(View view) {
        fragment.sctx();
    }
}
