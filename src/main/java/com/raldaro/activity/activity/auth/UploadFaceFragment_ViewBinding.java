/*
 * Binds the four views of UploadFaceFragment's layout into its fields and clears them again on
 * unbind.
 */
package com.raldaro.activity.activity.auth;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldaro.activity.R;

public final class UploadFaceFragment_ViewBinding implements Unbinder {
  private UploadFaceFragment target;

  @UiThread
  public UploadFaceFragment_ViewBinding(UploadFaceFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or has another type, naming the field in
    // its message.
    target.text_view = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'text_view'", TextView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ImageView.class);
    target.newLoading = Utils.findRequiredViewAsType(source, R.id.newLoading, "field 'newLoading'", LinearLayout.class);
    target.progressCircular = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progressCircular'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    UploadFaceFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the fragment with no view references once it is unbound.
    target.text_view = null;
    target.loading = null;
    target.newLoading = null;
    target.progressCircular = null;
  }
}
