/*
 * Finds each annotated view of MultiImageActivity by id and assigns it to the matching field, then
 * clears those fields again on unbind. The one-argument constructor searches the activity's whole
 * window.
 */
package com.raldaro.activity.activity.upload;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldaro.activity.R;
import com.raldaro.activity.widget.TitleBar;
import com.hjq.shape.view.ShapeCheckBox;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout;

public class MultiImageActivity_ViewBinding implements Unbinder {
  private MultiImageActivity target;

  /**
   * Uses the window's decor view as the root, so the layout must already be set before this is
   * built.
   */
  @UiThread
  public MultiImageActivity_ViewBinding(MultiImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MultiImageActivity_ViewBinding(MultiImageActivity target, View source) {
    // The target is kept so unbind can later clear the same fields.
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, and the message
    // names the field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.flLook = Utils.findRequiredViewAsType(source, R.id.fl_look, "field 'flLook'", QMUIRoundFrameLayout.class);
    target.rlShili = Utils.findRequiredViewAsType(source, R.id.rl_shili, "field 'rlShili'", RelativeLayout.class);
    target.ll_synch = Utils.findRequiredViewAsType(source, R.id.ll_synch, "field 'll_synch'", LinearLayout.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", ShapeCheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiImageActivity target = this.target;
    // Because target is cleared first, a second unbind fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after binding ends.
    target.titleBar = null;
    target.recyclerView = null;
    target.flLook = null;
    target.rlShili = null;
    target.ll_synch = null;
    target.checkBox = null;
  }
}
