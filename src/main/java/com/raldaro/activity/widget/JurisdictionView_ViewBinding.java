/*
 * Finds the four child views of a JurisdictionView, assigns them to its fields, and sets click
 * listeners on the arrow and the status label. unbind reverses all of this. The arrow and label
 * are also kept in this binder's own fields, so their listeners can still be removed after the
 * target's fields are nulled.
 */
package com.raldaro.activity.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldaro.activity.R;

public class JurisdictionView_ViewBinding implements Unbinder {
  private JurisdictionView target;

  private View rightArrowView;

  private View openViewView;

  @UiThread
  public JurisdictionView_ViewBinding(JurisdictionView target) {
    this(target, target);
  }

  @UiThread
  public JurisdictionView_ViewBinding(JurisdictionView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView then checks the type; the
    // description strings name the field and method for those error messages.
    view = Utils.findRequiredView(source, R.id.right_arrow, "field 'rightArrow' and method 'open'");
    target.rightArrow = Utils.castView(view, R.id.right_arrow, "field 'rightArrow'", ImageView.class);
    rightArrowView = view;
    view.setOnClickListener(new JurisdictionOpenListener(this,target));
    view = Utils.findRequiredView(source, R.id.open_view, "field 'openView' and method 'open'");
    target.openView = Utils.castView(view, R.id.open_view, "field 'openView'", TextView.class);
    openViewView = view;
    view.setOnClickListener(new JurisdictionOpenListener2(this,target));
    target.subname = Utils.findRequiredViewAsType(source, R.id.subname, "field 'subname'", TextView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.titleName, "field 'titleName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JurisdictionView target = this.target;
    // Unbinding twice throws, since the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightArrow = null;
    target.openView = null;
    target.subname = null;
    target.titleName = null;

    // Uses the saved views to drop the click listeners, so the views no longer hold listener
    // objects that reference the target.
    rightArrowView.setOnClickListener(null);
    rightArrowView = null;
    openViewView.setOnClickListener(null);
    openViewView = null;
  }
}
