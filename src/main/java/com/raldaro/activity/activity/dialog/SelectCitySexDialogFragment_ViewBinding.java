/*
 * Binds the city list into rvCity and sends confirm-button clicks through
 * SelectCitySexDialogFragmentClickListener, which gets this binding and the dialog. unbind clears
 * the field and the listener, and a second call throws.
 */
package com.raldaro.activity.activity.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldaro.activity.R;

public class SelectCitySexDialogFragment_ViewBinding implements Unbinder {
    private SelectCitySexDialogFragment target;

    /**
     * The confirm button has no field on the dialog. This reference is what lets unbind remove its
     * listener.
     */
    private View confirmView;

    @UiThread
    public SelectCitySexDialogFragment_ViewBinding(SelectCitySexDialogFragment target, View source) {
        this.target = target;

        View view;
        target.rvCity = Utils.findRequiredViewAsType(source, R.id.rv_city, "field 'rvCity'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
        confirmView = view;
        view.setOnClickListener(new SelectCitySexDialogFragmentClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectCitySexDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvCity = null;

        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
