/*
 * Debounced click listener that runs the dialog fragment's QQ share handler when the QQ entry is
 * tapped. Further taps are ignored until the main thread re-enables ButterKnife's debouncing
 * listeners.
 */
package com.raldaro.activity.activity.share;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class QqShareClickListener extends DebouncingOnClickListener {
    final ShareDialogFragment_ViewBinding binding;
    final ShareDialogFragment fragment;

    QqShareClickListener(ShareDialogFragment_ViewBinding shareDialogFragment_ViewBinding, ShareDialogFragment shareDialogFragment) {
        this.binding = shareDialogFragment_ViewBinding;
        this.fragment = shareDialogFragment;
    }

    @Override
    public void doClick(View p0) {
        this.fragment.qq_share_item_view();
    }
}
