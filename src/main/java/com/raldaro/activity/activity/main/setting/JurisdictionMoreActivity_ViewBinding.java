/*
 * Binds the activity's title bar and content text view from the layout, throwing at construction
 * if either id is missing. It attaches no listeners, so unbind only nulls the two fields. Calling
 * unbind a second time throws IllegalStateException.
 */
package com.raldaro.activity.activity.main.setting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldaro.activity.R;
import com.raldaro.activity.widget.TitleBar;

public class JurisdictionMoreActivity_ViewBinding implements Unbinder {
  private JurisdictionMoreActivity target;

  @UiThread
  public JurisdictionMoreActivity_ViewBinding(JurisdictionMoreActivity target) {
    // Searches the window's decor view, so the activity's layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JurisdictionMoreActivity_ViewBinding(JurisdictionMoreActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JurisdictionMoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.content = null;
  }
}
