package com.raldaro.activity.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * A click listener that forwards a tap to PermissionDialogFragment.ok. ButterKnife's debouncing
 * base class drops further clicks that arrive in quick succession.
 */
class PermissionOkListener extends DebouncingOnClickListener {
    final PermissionDialogFragment_ViewBinding binding;
    final PermissionDialogFragment fragment;

    PermissionOkListener(PermissionDialogFragment_ViewBinding binding, PermissionDialogFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View p0) {
        fragment.ok();

    }
}
