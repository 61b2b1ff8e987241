/*
 * Forwards taps on the dialog's OK button to DutaUpdateDialog.onClick through ButterKnife's
 * debouncing listener, which calls doClick.
 */
package com.raldaro.activity.activity.update;

import android.view.View;

class OkClickListener extends butterknife.internal.DebouncingOnClickListener {
    final DutaUpdateDialog_ViewBinding binding;
    final DutaUpdateDialog dialog;

    /**
     * Keeps the binding that created it and the dialog that handles the click.
     */
    OkClickListener(DutaUpdateDialog_ViewBinding binding, DutaUpdateDialog target) {
        super();
        this.binding = binding;
        this.dialog = target;
    }

    @Override
    public void doClick(View view) {
        dialog.onClick(view);
    }
}
