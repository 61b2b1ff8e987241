/*
 * Wires the dialog's three clickable views to their listener classes, each built with this binding
 * and the dialog. The views are kept here so unbind can strip the listeners; none of them is
 * stored on the dialog itself.
 */
package com.raldaro.activity.activity.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldaro.activity.R;

public class StartLocationDialog_ViewBinding implements Unbinder {
    private StartLocationDialog target;

    private View closeView;
    private View nextButtonView;
    private View ivCloseView;

    @UiThread
    public StartLocationDialog_ViewBinding(StartLocationDialog target, View source) {
        this.target = target;

        View view;
        // The description names the dialog method the view triggers. It appears in the error if
        // the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.close, "method 'close'");
        closeView = view;
        view.setOnClickListener(new StartLocationCloseListener(this, target));
        view = Utils.findRequiredView(source, R.id.next_button, "method 'next'");
        nextButtonView = view;
        view.setOnClickListener(new StartLocationNextListener(this, target));
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'closed'");
        ivCloseView = view;
        view.setOnClickListener(new StartLocationClosedListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        // unbind works once. target is nulled before the listeners are removed, and a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        closeView.setOnClickListener(null);
        closeView = null;
        nextButtonView.setOnClickListener(null);
        nextButtonView = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
    }
}
