/*
 * Binds MaleVipActivity's five view fields from the layout and attaches a MaleVipClickListener to
 * btn_push, keeping that view so unbind can clear the listener after nulling the fields. target
 * doubles as the bound flag, so a second unbind throws.
 */
package com.raldaro.activity.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldaro.activity.R;
import com.raldaro.activity.widget.MaleChargeItemView;
import com.raldaro.activity.widget.TitleBar;
import com.qmuiteam.qmui.layout.QMUIButton;

public class MaleVipActivity_ViewBinding implements Unbinder {
  private MaleVipActivity target;

  private View btnPushClick;

  @UiThread
  public MaleVipActivity_ViewBinding(MaleVipActivity target) {
    // The decor view serves as the search root, covering the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaleVipActivity_ViewBinding(final MaleVipActivity target, View source) {
    this.target = target;

    View view;
    target.itemView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'itemView'", MaleChargeItemView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.btn_push, "field 'btnPush' and method 'onClick'");
    target.btnPush = Utils.castView(view, R.id.btn_push, "field 'btnPush'", QMUIButton.class);
    btnPushClick = view;
    view.setOnClickListener(new MaleVipClickListener(this, target));
    // Looks up the id scroll_view, not scrollView as in the push screen's binding; a layout
    // without it fails at this lookup.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaleVipActivity target = this.target;
    // Nulling target first makes any later unbind throw instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemView = null;
    target.title = null;
    target.btnPush = null;
    target.scrollView = null;
    target.iv_bg = null;

    btnPushClick.setOnClickListener(null);
    btnPushClick = null;
  }
}
