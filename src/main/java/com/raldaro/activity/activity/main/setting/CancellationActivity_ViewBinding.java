/*
 * Connects a CancellationActivity to its layout: the constructor fills the title bar and two text
 * view fields, and gives the apply and close views debounced listeners that call submit and
 * onClick. unbind may run only once and clears those fields and listeners.
 */
package com.raldaro.activity.activity.main.setting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldaro.activity.R;
import com.raldaro.activity.widget.TitleBar;

public class CancellationActivity_ViewBinding implements Unbinder {
  private CancellationActivity target;

  private View submitView;

  private View closeBackView;

  @UiThread
  public CancellationActivity_ViewBinding(CancellationActivity target) {
    // Searches the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancellationActivity_ViewBinding(final CancellationActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tag1 = Utils.findRequiredViewAsType(source, R.id.tag1, "field 'tag1'", TextView.class);
    target.tag2 = Utils.findRequiredViewAsType(source, R.id.tag2, "field 'tag2'", TextView.class);
    // Throws if apply_view is absent from the layout; the view is kept so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.apply_view, "method 'submit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submit();
      }
    });
    view = Utils.findRequiredView(source, R.id.close_back, "method 'onClick'");
    closeBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CancellationActivity target = this.target;
    // target is set to null below, so a second call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tag1 = null;
    target.tag2 = null;

    // Removing the listeners stops these views from calling into the released activity.
    submitView.setOnClickListener(null);
    submitView = null;
    closeBackView.setOnClickListener(null);
    closeBackView = null;
  }
}
