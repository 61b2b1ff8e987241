/*
 * Connects AddHeadGuideEditDialog to its inflated layout. The constructor looks up the three views
 * by id, casts them into the dialog's fields and gives each its own click listener built from this
 * binding and the dialog. unbind reverses that by nulling the dialog's fields and removing the
 * listeners. It may run only once per binding.
 */
package com.raldaro.activity.activity.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldaro.activity.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class AddHeadGuideEditDialog_ViewBinding implements Unbinder {
    private AddHeadGuideEditDialog target;

    /**
     * These are held apart from the dialog's fields so unbind can still remove the listeners after
     * those fields are nulled.
     */
    private View ivCloseView;
    private View btnCancelView;
    private View btnEditView;

    @UiThread
    public AddHeadGuideEditDialog_ViewBinding(AddHeadGuideEditDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from source; this text names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
        // castView throws when the found view is not of the given class.
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        ivCloseView = view;
        view.setOnClickListener(new AddHeadGuideEditDialogClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
        target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", QMUIRoundButton.class);
        btnCancelView = view;
        view.setOnClickListener(new AddHeadGuideEditClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btn_edit, "field 'btnEdit' and method 'onClick'");
        target.btnEdit = Utils.castView(view, R.id.btn_edit, "field 'btnEdit'", QMUIRoundButton.class);
        btnEditView = view;
        view.setOnClickListener(new AddHeadGuideEditClickListenerTwo(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        AddHeadGuideEditDialog target = this.target;
        // A second unbind finds target already null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivClose = null;
        target.btnCancel = null;
        target.btnEdit = null;

        // Removing the listeners drops each view's reference to the dialog through its listener.
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        btnCancelView.setOnClickListener(null);
        btnCancelView = null;
        btnEditView.setOnClickListener(null);
        btnEditView = null;
    }
}
