/*
 * A debounced click listener that forwards a tap to the ok method of the
 * GetPermissionDialogFragment it holds. The binding it also holds is only stored, never read.
 */
package com.raldaro.activity.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GetPermissionOkListener extends DebouncingOnClickListener {
    final GetPermissionDialogFragment_ViewBinding binding;
    final GetPermissionDialogFragment fragment;

    GetPermissionOkListener(GetPermissionDialogFragment_ViewBinding binding, GetPermissionDialogFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View p0) {
        fragment.ok();
    }
}
