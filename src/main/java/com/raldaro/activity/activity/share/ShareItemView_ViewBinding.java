/*
 * Finds ShareItemView's image and text views and stores them in its fields, and unbind clears them
 * again. The one-argument constructor searches inside the view itself. Both lookups throw if an id
 * is missing.
 */
package com.raldaro.activity.activity.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldaro.activity.R;

public final class ShareItemView_ViewBinding implements Unbinder {
    private ShareItemView target;

    @UiThread
    public ShareItemView_ViewBinding(ShareItemView target) {
        this(target, target);
    }

    @UiThread
    public ShareItemView_ViewBinding(ShareItemView target, View source) {
        this.target = target;
        target.image_view = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'image_view'", ImageView.class);
        target.text_view = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'text_view'", TextView.class);
    }

    @Override
    public void unbind() {
        ShareItemView target = this.target;
        // Unbinding twice throws, because the first call set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.image_view = null;
        target.text_view = null;
    }
}
