/*
 * Binds the city list and title views into the sub-dialog and sends back-icon clicks through
 * SelectCitySubDialogFragmentClickListener. unbind nulls both fields, removes the listener and
 * throws if called again.
 */
package com.raldaro.activity.activity.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldaro.activity.R;

public class SelectCitySubDialogFragment_ViewBinding implements Unbinder {
    private SelectCitySubDialogFragment target;

    /**
     * The back icon has no field on the dialog, so this reference is the only way unbind can reach
     * it to clear its listener.
     */
    private View backView;

    @UiThread
    public SelectCitySubDialogFragment_ViewBinding(SelectCitySubDialogFragment target, View source) {
        this.target = target;

        View view;
        target.rvCity = Utils.findRequiredViewAsType(source, R.id.rv_city, "field 'rvCity'", RecyclerView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new SelectCitySubDialogFragmentClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectCitySubDialogFragment target = this.target;
        // Copying target into a local lets the dialog's fields be cleared after this.target is
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvCity = null;
        target.tvTitle = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
