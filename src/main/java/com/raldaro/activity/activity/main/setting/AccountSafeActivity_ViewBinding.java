/*
 * Binds AccountSafeActivity's title bar and four item views by id. Butter Knife's
 * findRequiredViewAsType throws while binding if any view is missing or has the wrong type. No
 * listeners are attached, so unbind only has to clear the five fields, and it can run only once.
 */
package com.raldaro.activity.activity.main.setting;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldaro.activity.R;
import com.raldaro.activity.widget.SimpleItemView;
import com.raldaro.activity.widget.TitleBar;

public class AccountSafeActivity_ViewBinding implements Unbinder {
    private AccountSafeActivity target;

    @UiThread
    public AccountSafeActivity_ViewBinding(AccountSafeActivity target) {
        // Uses the window's decor view, so the layout must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AccountSafeActivity_ViewBinding(AccountSafeActivity target, View source) {
        this.target = target;

        target.simpleItemView1 = Utils.findRequiredViewAsType(source, R.id.itemView01, "field 'simpleItemView1'", SimpleItemView.class);
        target.simpleItemView2 = Utils.findRequiredViewAsType(source, R.id.itemView02, "field 'simpleItemView2'", SimpleItemView.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleBar'", TitleBar.class);
        target.simpleItemView3 = Utils.findRequiredViewAsType(source, R.id.itemView03, "field 'simpleItemView3'", SimpleItemView.class);
        target.simpleItemView4 = Utils.findRequiredViewAsType(source, R.id.itemView04, "field 'simpleItemView4'", SimpleItemView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountSafeActivity target = this.target;
        // target is cleared just below, so a second unbind call stops here with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.simpleItemView1 = null;
        target.simpleItemView2 = null;
        target.titleBar = null;
        target.simpleItemView3 = null;
        target.simpleItemView4 = null;
    }
}
