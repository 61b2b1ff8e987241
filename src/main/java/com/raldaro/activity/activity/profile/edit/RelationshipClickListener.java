/*
 * Click handler that calls the base edit fragment's relationship method. Its ButterKnife
 * debouncing base class filters out rapid repeated clicks before doClick runs.
 */
package com.raldaro.activity.activity.profile.edit;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RelationshipClickListener extends DebouncingOnClickListener {
    final EditBaseFragment_ViewBinding binding; final EditBaseFragment fragment;
    RelationshipClickListener(EditBaseFragment_ViewBinding binding, EditBaseFragment fragment) {
        this.binding = binding;this.fragment = fragment;
    }
    @Override
    public void doClick(View view) {
        fragment.relationship();
    }
}
