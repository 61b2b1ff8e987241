/*
 * Binds FaceAuthActivity's title bar, start button, tip texts and images to its fields, and wires
 * the start button to onClick. The button view is kept in startConfirmView so unbind can detach
 * its listener. unbind nulls every field and throws if called twice. Each lookup fails at once
 * when a view is missing or of the wrong type.
 */
package com.raldaro.activity.activity.auth;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldaro.activity.R;
import com.raldaro.activity.widget.TitleBar;
import com.qmuiteam.qmui.layout.QMUIButton;

public class FaceAuthActivity_ViewBinding implements Unbinder {
  private FaceAuthActivity target;

  /**
   * Held only so unbind can remove the click listener after the target's button field has been
   * cleared.
   */
  private View startConfirmView;

  @UiThread
  public FaceAuthActivity_ViewBinding(FaceAuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaceAuthActivity_ViewBinding(final FaceAuthActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    // The button is found once and then cast, so the same view serves as both the field and the
    // click source.
    view = Utils.findRequiredView(source, R.id.btn_start_confire, "field 'btnStartConfire' and method 'onClick'");
    target.btnStartConfire = Utils.castView(view, R.id.btn_start_confire, "field 'btnStartConfire'", QMUIButton.class);
    startConfirmView = view;
    // ButterKnife's DebouncingOnClickListener ignores a second tap that arrives before clicks are
    // re-enabled, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.tv01 = Utils.findRequiredViewAsType(source, R.id.tv_01, "field 'tv01'", TextView.class);
    target.tv02 = Utils.findRequiredViewAsType(source, R.id.tv_02, "field 'tv02'", TextView.class);
    target.tv03 = Utils.findRequiredViewAsType(source, R.id.tv_03, "field 'tv03'", TextView.class);
    target.tv04 = Utils.findRequiredViewAsType(source, R.id.tv_04, "field 'tv04'", TextView.class);
    target.iv01 = Utils.findRequiredViewAsType(source, R.id.iv_01, "field 'iv01'", ImageView.class);
    target.iv02 = Utils.findRequiredViewAsType(source, R.id.iv_02, "field 'iv02'", ImageView.class);
    target.iv03 = Utils.findRequiredViewAsType(source, R.id.iv_03, "field 'iv03'", ImageView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head_bg, "field 'ivHead'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaceAuthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.btnStartConfire = null;
    target.tv01 = null;
    target.tv02 = null;
    target.tv03 = null;
    target.tv04 = null;
    target.iv01 = null;
    target.iv02 = null;
    target.iv03 = null;
    target.ivHead = null;

    // Detaching the listener stops a late tap from calling onClick on an unbound activity.
    startConfirmView.setOnClickListener(null);
    startConfirmView = null;
  }
}
