/*
 * Binds SettingActivity's views. The constructor finds the title bar, logout button and recycler
 * view inside the given root view, stores them in the activity's fields, and attaches a
 * LogoutClickListener to the logout button. unbind undoes all of this once; a second call throws.
 */
package com.raldaro.activity.activity.main.setting;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldaro.activity.R;
import com.raldaro.activity.widget.TitleBar;
import com.qmuiteam.qmui.layout.QMUIButton;

public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;

    private View logoutView;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        // With no root given, lookups search the window's decor view, which holds the activity's
        // whole view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        // The logout view is kept in logoutView so that unbind can still detach its listener after
        // the activity's field has been nulled.
        View view = Utils.findRequiredView(source, R.id.logout_simple_item_view, "field 'logoutSimpleItemView' and method 'logout_simple_item_view'");
        target.logoutSimpleItemView = Utils.castView(view, R.id.logout_simple_item_view, "field 'logoutSimpleItemView'", QMUIButton.class);
        logoutView = view;
        view.setOnClickListener(new LogoutClickListener(this, target));
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the view fields makes any later unbind call reach the exception
        // above.
        this.target = null;

        target.titleBar = null;
        target.logoutSimpleItemView = null;
        target.recyclerView = null;

        logoutView.setOnClickListener(null);
        logoutView = null;
    }
}
