/*
 * Binds the dialog's two text views and attaches click listeners to its ok and cancel views,
 * keeping those views so unbind can detach them. unbind nulls the fragment's bound fields and the
 * listeners. Calling it a second time throws IllegalStateException.
 */
package com.raldaro.activity.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldaro.activity.R;

public class GetPermissionDialogFragment_ViewBinding implements Unbinder {
    private GetPermissionDialogFragment target;
    private View okView;
    private View cancelView;

    @UiThread
    public GetPermissionDialogFragment_ViewBinding(GetPermissionDialogFragment target, View view) {
        this.target = target;
        // Butter Knife's required lookups throw when an id is absent from the inflated layout.
        target.permission_desc = Utils.findRequiredViewAsType(view, R.id.permission_desc, "field 'permission_desc'", TextView.class);
        target.titleView = Utils.findRequiredViewAsType(view, R.id.title, "field 'titleView'", TextView.class);
        View view2 = Utils.findRequiredView(view, R.id.ok, "method 'ok'");
        okView = view2;
        view2.setOnClickListener(new GetPermissionOkListener(this, target));
        view2 = Utils.findRequiredView(view, R.id.cancel, "method 'cancel'");
        cancelView = view2;
        view2.setOnClickListener(new GetPermissionCancelListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        GetPermissionDialogFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first is what makes a repeated unbind hit the exception above.
        this.target = null;
        target.permission_desc = null;
        target.titleView = null;
        okView.setOnClickListener(null);
        okView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
