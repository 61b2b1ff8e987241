/*
 * Binder for the search screen. It finds the close view, edit text and search view in the given
 * source view, casts them, and stores them in HomeSearchActivity's fields. It also gives the close
 * and search views debounced listeners that route to onClick. unbind undoes this once: it clears
 * the fields and the listeners, and a second call throws.
 */
package com.raldaro.activity.activity.main.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldaro.activity.R;

public class HomeSearchActivity_ViewBinding implements Unbinder {
    private HomeSearchActivity target;
    private View closeBackView;
    private View searchViewView;

    @UiThread
    public HomeSearchActivity_ViewBinding(HomeSearchActivity target) {
        // Binds against the window's decor view, so the layout must already be set; Butter Knife's
        // findRequired* helpers throw when a view is missing.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeSearchActivity_ViewBinding(HomeSearchActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.close_back, "field 'closeBack' and method 'onClick'");
        target.closeBack = Utils.castView(view, R.id.close_back, "field 'closeBack'", ImageView.class);
        // The view is kept so unbind can remove its listener later.
        closeBackView = view;
        view.setOnClickListener(new CloseClickListener(this, target));
        // The edit text has no listener, so only its field is bound.
        target.searchEditText = Utils.findRequiredViewAsType(source, R.id.search_edit_text, "field 'searchEditText'", EditText.class);
        view = Utils.findRequiredView(source, R.id.search_view, "field 'searchView' and method 'onClick'");
        target.searchView = Utils.castView(view, R.id.search_view, "field 'searchView'", TextView.class);
        searchViewView = view;
        view.setOnClickListener(new SearchClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeSearchActivity target = this.target;
        // target is set to null before the fields are cleared, so a repeated unbind fails at this
        // check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.closeBack = null;
        target.searchEditText = null;
        target.searchView = null;

        closeBackView.setOnClickListener(null);
        closeBackView = null;
        searchViewView.setOnClickListener(null);
        searchViewView = null;
    }
}
