/*
 * ButterKnife binding for CommonTitleView that looks up the title text and the list by id, assigns
 * them to the view's fields, and nulls them on unbind.
 */
package com.raldaro.activity.activity.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldaro.activity.R;

public class CommonTitleView_ViewBinding implements Unbinder {
    private CommonTitleView target;

    @UiThread
    public CommonTitleView_ViewBinding(CommonTitleView target) {
        this(target, target);
    }

    @UiThread
    public CommonTitleView_ViewBinding(CommonTitleView target, View source) {
        this.target = target;

        // A missing id or wrong view type throws during binding; the quoted text names the field
        // in that message.
        target.detailTitle = Utils.findRequiredViewAsType(source, R.id.detailTitle, "field 'detailTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommonTitleView target = this.target;
        // Unbinding twice throws instead of being ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.detailTitle = null;
        target.recyclerView = null;
    }
}
