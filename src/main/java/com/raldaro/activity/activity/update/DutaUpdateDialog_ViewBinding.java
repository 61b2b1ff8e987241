/*
 * Connects DutaUpdateDialog's layout views to its fields and sends clicks on OK and close to its
 * onClick. The constructor looks up each required view by id and fails if one is missing. unbind
 * clears the fields and listeners and may run only once after construction.
 */
package com.raldaro.activity.activity.update;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldaro.activity.R;

public class DutaUpdateDialog_ViewBinding implements Unbinder {
  private DutaUpdateDialog target;

  private View okView;

  private View closeView;

  @UiThread
  public DutaUpdateDialog_ViewBinding(final DutaUpdateDialog target, View source) {
    this.target = target;

    target.messageTextView = Utils.findRequiredViewAsType(source, R.id.message_text_view, "field 'messageTextView'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.progressTextView = Utils.findRequiredViewAsType(source, R.id.progress_text_view, "field 'progressTextView'", TextView.class);
    target.downloadView = Utils.findRequiredViewAsType(source, R.id.download_view, "field 'downloadView'", LinearLayout.class);
    // The OK view is looked up once, then cast into the field and kept in okView so that unbind
    // can detach its listener.
    View View = Utils.findRequiredView(source, R.id.ok_text_view, "field 'okTextView' and method 'onClick'");
    target.okTextView = Utils.castView(View, R.id.ok_text_view, "field 'okTextView'", TextView.class);
    okView = View;
    View.setOnClickListener(new OkClickListener(this, target));
    // The same local variable is reused for the close icon.
    View = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(View, R.id.iv_close, "field 'ivClose'", ImageView.class);
    closeView = View;
    View.setOnClickListener(new CloseClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    DutaUpdateDialog target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageTextView = null;
    target.progressBar = null;
    target.progressTextView = null;
    target.downloadView = null;
    target.okTextView = null;
    target.ivClose = null;

    // Listeners are removed before the view references are dropped, so the views no longer point
    // back to the dialog.
    okView.setOnClickListener(null);
    okView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
