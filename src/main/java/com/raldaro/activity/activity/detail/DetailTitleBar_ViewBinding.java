/*
 * ButterKnife binding for DetailTitleBar that looks up its three buttons and title text, attaches
 * to each button a debounced click listener that forwards to the bar's click method, and on unbind
 * clears the fields and detaches those listeners.
 */
package com.raldaro.activity.activity.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldaro.activity.R;

public class DetailTitleBar_ViewBinding implements Unbinder {
    private DetailTitleBar target;

    /**
     * The button views are kept apart from the target fields so unbind can remove their listeners
     * after the fields are nulled.
     */
    private View backView;
    private View moreView;
    private View shareView;

    @UiThread
    public DetailTitleBar_ViewBinding(DetailTitleBar target) {
        this(target, target);
    }

    @UiThread
    public DetailTitleBar_ViewBinding(DetailTitleBar target, View source) {
        this.target = target;

        View view;
        // The button is found as a plain view first so the same view can take both the typed field
        // and the listener; a missing id throws with the quoted text.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'clickBack'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        backView = view;
        view.setOnClickListener(new BackClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'clickMore'");
        target.more = Utils.castView(view, R.id.more, "field 'more'", ImageView.class);
        moreView = view;
        view.setOnClickListener(new MoreClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'clickShare'");
        target.share = Utils.castView(view, R.id.share, "field 'share'", ImageView.class);
        shareView = view;
        view.setOnClickListener(new ShareClickListener(this, target));
        target.centerView = Utils.findRequiredViewAsType(source, R.id.center_text_view, "field 'centerView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DetailTitleBar target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.more = null;
        target.share = null;
        target.centerView = null;

        // Detaching the listeners drops their references to the bar and to this binding.
        backView.setOnClickListener(null);
        backView = null;
        moreView.setOnClickListener(null);
        moreView = null;
        shareView.setOnClickListener(null);
        shareView = null;
    }
}
