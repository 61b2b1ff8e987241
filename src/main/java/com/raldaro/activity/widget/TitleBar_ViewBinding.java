/*
 * Connects a TitleBar to nine child views. The constructor looks each one up by id and stores it
 * in the matching public field of the target. unbind() drops the target and nulls those fields.
 * TitleBar's constructor depends on this lookup having run before it touches any field.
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

public class TitleBar_ViewBinding implements Unbinder {
  private TitleBar target;

  @UiThread
  public TitleBar_ViewBinding(TitleBar target) {
    // The one-argument form searches the TitleBar's own hierarchy, which is how the view binds
    // itself.
    this(target, target);
  }

  @UiThread
  public TitleBar_ViewBinding(TitleBar target, View source) {
    this.target = target;

    target.center_text_view = Utils.findRequiredViewAsType(source, R.id.center_text_view, "field 'center_text_view'", TextView.class);
    target.left_text_view = Utils.findRequiredViewAsType(source, R.id.left_text_view, "field 'left_text_view'", TextView.class);
    target.right_text_view = Utils.findRequiredViewAsType(source, R.id.right_text_view, "field 'right_text_view'", TextView.class);
    target.right_2_text_view = Utils.findRequiredViewAsType(source, R.id.right_2_text_view, "field 'right_2_text_view'", TextView.class);
    // These two fields are plain View, so the lookup makes no type check, unlike the casting calls
    // around it.
    target.title_divider_view = Utils.findRequiredView(source, R.id.title_divider_view, "field 'title_divider_view'");
    target.search_view = Utils.findRequiredView(source, R.id.search_view, "field 'search_view'");
    target.search_text_view = Utils.findRequiredViewAsType(source, R.id.search_text_view, "field 'search_text_view'", TextView.class);
    // The id and field name differ here, and the message text uses the field name.
    target.rightImgView = Utils.findRequiredViewAsType(source, R.id.right_img_view, "field 'rightImgView'", ImageView.class);
    target.right2ImgView = Utils.findRequiredViewAsType(source, R.id.right_2_img_view, "field 'right2ImgView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TitleBar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind() fail on the check above.
    this.target = null;

    target.center_text_view = null;
    target.left_text_view = null;
    target.right_text_view = null;
    target.right_2_text_view = null;
    target.title_divider_view = null;
    target.search_view = null;
    target.search_text_view = null;
    target.rightImgView = null;
    target.right2ImgView = null;
  }
}
