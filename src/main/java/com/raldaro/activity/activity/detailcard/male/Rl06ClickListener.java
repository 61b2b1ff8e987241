/*
 * Routes debounced clicks on the rl_06 layout to the fragment's onClick; the binding creates it
 * and unbind later removes it from the view.
 */
package com.raldaro.activity.activity.detailcard.male;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class Rl06ClickListener extends DebouncingOnClickListener {
    final RattingBarEvaluateDialogFragment fragment;

    final RattingBarEvaluateDialogFragment_ViewBinding binding;

    Rl06ClickListener(RattingBarEvaluateDialogFragment_ViewBinding b, RattingBarEvaluateDialogFragment f) {
        this.binding = b;
        this.fragment = f;
    }

    @Override
    public void doClick(View p0) {
        // Same shared handler used by the other rl_ listeners.
        fragment.onClick(p0);
    }
}
