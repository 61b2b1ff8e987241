/*
 * Click handler that passes the tapped view on to EditFemaleFragment.onClick(view).
 */
package com.raldaro.activity.activity.profile.edit;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FemaleFragmentViewClickListener extends DebouncingOnClickListener {
    final EditFemaleFragment_ViewBinding binding;
    final EditFemaleFragment fragment;

    FemaleFragmentViewClickListener(EditFemaleFragment_ViewBinding editFemaleFragment_ViewBinding, EditFemaleFragment editFemaleFragment) {
        this.binding = editFemaleFragment_ViewBinding;
        this.fragment = editFemaleFragment;
    }

    /**
     * Rapid repeat taps are filtered by the debouncing base class, and the fragment gets the view
     * itself, so one handler can serve several views.
     */
    @Override
    public void doClick(View view) {
        this.fragment.onClick(view);
    }
}
