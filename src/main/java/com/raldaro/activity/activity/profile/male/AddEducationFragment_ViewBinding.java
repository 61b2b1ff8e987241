/*
 * Binds the education fragment's title, next button, list and subtitle from the layout. unbind
 * nulls each field before clearing the base binding. A layout missing any of these ids makes the
 * constructor throw at bind time.
 */
package com.raldaro.activity.activity.profile.male;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.raldaro.activity.R;
import com.raldaro.activity.activity.profile.ProfileBaseFragment_ViewBinding;
import com.qmuiteam.qmui.layout.QMUIButton;

public class AddEducationFragment_ViewBinding extends ProfileBaseFragment_ViewBinding {
  private AddEducationFragment target;

  @UiThread
  public AddEducationFragment_ViewBinding(AddEducationFragment target, View source) {
    super(target, source);

    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", QMUIButton.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.add_head_image_tip, "field 'tvSubTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    AddEducationFragment target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.next = null;
    target.recyclerView = null;
    target.tvSubTitle = null;

    super.unbind();
  }
}
