/*
 * Wires AlipayAccountDialog to its layout. The two edit fields are looked up and cast into the
 * dialog only. The confirm button and the close icon are also stored here, and each gets its own
 * click listener built from this binding and the dialog. unbind clears all four dialog fields and
 * both listeners, and throws if it runs twice.
 */
package com.raldaro.activity.activity.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldaro.activity.R;
import com.qmuiteam.qmui.layout.QMUIButton;

public class AlipayAccountDialog_ViewBinding implements Unbinder {
    private AlipayAccountDialog target;

    private View btnSureView;
    private View ivCloseView;

    @UiThread
    public AlipayAccountDialog_ViewBinding(AlipayAccountDialog target, View source) {
        this.target = target;

        View view;
        // The edit fields get no listener, only a typed lookup. It throws if the id is missing or
        // the view has a different class.
        target.editAccount = Utils.findRequiredViewAsType(source, R.id.edit_account, "field 'editAccount'", AppCompatEditText.class);
        target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", AppCompatEditText.class);
        view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onClick'");
        target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", QMUIButton.class);
        btnSureView = view;
        // The confirm and close views each receive a distinct listener object.
        view.setOnClickListener(new AlipayAccountDialogClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        ivCloseView = view;
        view.setOnClickListener(new AlipayAccountClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        AlipayAccountDialog target = this.target;
        // target doubles as the "still bound" flag, and it is cleared before the other fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editAccount = null;
        target.editName = null;
        target.btnSure = null;
        target.ivClose = null;

        // Only the two clickable views carry listeners, so only they need detaching.
        btnSureView.setOnClickListener(null);
        btnSureView = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
    }
}
