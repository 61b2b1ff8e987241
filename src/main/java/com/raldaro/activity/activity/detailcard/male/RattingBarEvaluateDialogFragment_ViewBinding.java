/*
 * Connects RattingBarEvaluateDialogFragment's view fields to their layout views and routes clicks
 * on seven of them to the fragment's single onClick. The constructor looks up each required view
 * in the source hierarchy and assigns it to the target's field. For clickable views it also keeps
 * the raw view and attaches a debouncing listener holding both this binding and the fragment.
 * unbind may run only once: it nulls every field set on the fragment and detaches each listener so
 * the views stop calling into it.
 */
package com.raldaro.activity.activity.detailcard.male;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldaro.activity.R;

public final class RattingBarEvaluateDialogFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null and uses that as its already-unbound marker.
     */
    private RattingBarEvaluateDialogFragment fragment;

    /**
     * Raw views that received click listeners, kept only so unbind can remove those listeners.
     */
    private View llRattingButtonView;
    private View rl06View;
    private View rl07View;
    private View rl08View;
    private View rl09View;
    private View rl10View;
    private View llRattingViewContainer;

    /**
     * Must run on the UI thread; a view that is missing or of the wrong class makes the Utils
     * lookup throw, its message quoting the field description string.
     */
    @UiThread
    public RattingBarEvaluateDialogFragment_ViewBinding(final RattingBarEvaluateDialogFragment target, View source) {
        this.fragment = target;

    // Fields bindings
        target.tvRattingNum2 = Utils.findRequiredViewAsType(source, R.id.tv_ratting_num_2
                , "field 'tvRattingNum2'"
                , TextView.class);
        target.tv06 = Utils.findRequiredViewAsType(source, R.id.tv_06
                , "field 'tv06'"
                , TextView.class);
        target.tv07 = Utils.findRequiredViewAsType(source, R.id.tv_07
                , "field 'tv07'"
                , TextView.class);
        target.tv08 = Utils.findRequiredViewAsType(source, R.id.tv_08
                , "field 'tv08'"
                , TextView.class);
        target.tv09 = Utils.findRequiredViewAsType(source, R.id.tv_09
                , "field 'tv09'"
                , TextView.class);
        target.tv10 = Utils.findRequiredViewAsType(source, R.id.tv_10
                , "field 'tv10'"
                , TextView.class);
        // One local is reused for each clickable view, because its listener is attached to the raw
        // view after the typed field is filled.
        View view;
        // findRequiredView and castView are split so the same view both fills the typed field and
        // is remembered for unbind.
        view = Utils.findRequiredView(source, R.id.ll_ratting_button
                , "field 'llRattingButton' and method 'onClick'");
        target.llRattingButton = Utils.castView(view, R.id.ll_ratting_button
                , "field 'llRattingButton'"
                , LinearLayout.class);
        this.llRattingButtonView = view;
        // Every click here lands in target.onClick; the listener also holds this binding.
        view.setOnClickListener(new RattingButtonClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.rl_06
                , "field 'rl06' and method 'onClick'");
        target.rl06 = Utils.castView(view, R.id.rl_06
                , "field 'rl06'"
                , RelativeLayout.class);
        this.rl06View = view;
        view.setOnClickListener(new Rl06ClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.rl_07
                , "field 'rl07' and method 'onClick'");
        target.rl07 = Utils.castView(view, R.id.rl_07
                , "field 'rl07'"
                , RelativeLayout.class);
        this.rl07View = view;
        view.setOnClickListener(new Rl07ClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.rl_08
                , "field 'rl08' and method 'onClick'");
        target.rl08 = Utils.castView(view, R.id.rl_08
                , "field 'rl08'"
                , RelativeLayout.class);
        this.rl08View = view;
        view.setOnClickListener(new Rl08ClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.rl_09
                , "field 'rl09' and method 'onClick'");
        target.rl09 = Utils.castView(view, R.id.rl_09
                , "field 'rl09'"
                , RelativeLayout.class);
        this.rl09View = view;
        view.setOnClickListener(new Rl09ClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.rl_10
                , "field 'rl10' and method 'onClick'");
        target.rl10 = Utils.castView(view, R.id.rl_10
                , "field 'rl10'"
                , RelativeLayout.class);
        this.rl10View = view;
        view.setOnClickListener(new Rl10ClickListener(this, target));
        // The image and text below are bound as fields only, with no listener.
        target.ivGifRatting = Utils.findRequiredViewAsType(source, R.id.iv_gif_ratting
                , "field 'ivGifRatting'"
                , ImageView.class);
        target.tvGifRattingText = Utils.findRequiredViewAsType(source, R.id.tv_gif_ratting_text
                , "field 'tvGifRattingText'"
                , TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_ratting_view
                , "field 'llRattingView' and method 'onClick'");
        target.llRattingView = Utils.castView(view, R.id.ll_ratting_view
                , "field 'llRattingView'"
                , LinearLayout.class);
        // Stored like the others so unbind can clear this last listener.
        this.llRattingViewContainer = view;
        view.setOnClickListener(new RattingViewClickListener(this, target));
    }

    @Override
    public void unbind() {
        final RattingBarEvaluateDialogFragment target = this.fragment;
        // A second unbind finds the fragment already null and throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, marking this binding as unbound.
        this.fragment = null;

        // Drops the fragment's view references so the fragment no longer holds the views.
        target.tvRattingNum2 = null;
        target.tv06 = null;
        target.tv07 = null;
        target.tv08 = null;
        target.tv09 = null;
        target.tv10 = null;
        target.llRattingButton = null;
        target.rl06 = null;
        target.rl07 = null;
        target.rl08 = null;
        target.rl09 = null;
        target.rl10 = null;
        target.ivGifRatting = null;
        target.tvGifRattingText = null;
        target.llRattingView = null;

        // Detaching each listener removes the view's path to the fragment through that listener;
        // the stored view is then released.
        this.llRattingButtonView.setOnClickListener(null);
        this.llRattingButtonView = null;
        this.rl06View.setOnClickListener(null);
        this.rl06View = null;
        this.rl07View.setOnClickListener(null);
        this.rl07View = null;
        this.rl08View.setOnClickListener(null);
        this.rl08View = null;
        this.rl09View.setOnClickListener(null);
        this.rl09View = null;
        this.rl10View.setOnClickListener(null);
        this.rl10View = null;
        this.llRattingViewContainer.setOnClickListener(null);
        this.llRattingViewContainer = null;
    }
}
