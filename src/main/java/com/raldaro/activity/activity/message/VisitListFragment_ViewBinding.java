/*
 * Butter Knife binding for VisitListFragment. The constructor finds the recycler view and the
 * refresh layout by id in the source view and assigns them to the fragment, failing if either is
 * missing or of the wrong type. unbind clears those fields and drops the target.
 */
package com.raldaro.activity.activity.message;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldaro.activity.R;
import com.raldaro.activity.widget.DutaSmartRefreshLayout;
import com.raldaro.activity.widget.EmptyRecyclerView;

public class VisitListFragment_ViewBinding implements Unbinder {
    private VisitListFragment target;

    @UiThread
    public VisitListFragment_ViewBinding(VisitListFragment target, View source) {
        this.target = target;

        target.emptyRecyclerView = Utils.findRequiredViewAsType(source, R.id.empty_recycler_view, "field 'emptyRecyclerView'", EmptyRecyclerView.class);
        target.layoutRefresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'layoutRefresh'", DutaSmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VisitListFragment target = this.target;
        // A second unbind finds target null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.emptyRecyclerView = null;
        target.layoutRefresh = null;
    }
}
