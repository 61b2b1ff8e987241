/*
 * Binds MalePushPayActivity's views and clicks in the Butter Knife manner. The constructor looks
 * up each required view in source by id, stores it in the activity's field, and attaches click
 * listeners to iv_what, btn_skip and btn_push (one MalePushPayClickListener each) and to get_fuli
 * (a MalePushPayFuliClickListener). The clicked views are also kept here, so unbind can detach
 * their listeners after nulling every bound field. target doubles as the bound flag.
 */
package com.raldaro.activity.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldaro.activity.R;
import com.raldaro.activity.widget.MaleChargeItemView;
import com.raldaro.activity.widget.TitleBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class MalePushPayActivity_ViewBinding implements Unbinder {
  private MalePushPayActivity target;

  /**
   * Views holding listeners, kept only so unbind can clear them; get_fuli has no activity field,
   * so getFuliClick is its only reference here.
   */
  private View ivWhatClick;
  private View btnSkipClick;
  private View btnPushClick;
  private View getFuliClick;

  @UiThread
  public MalePushPayActivity_ViewBinding(MalePushPayActivity target) {
    // With no explicit root, the window's decor view is searched, which covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MalePushPayActivity_ViewBinding(final MalePushPayActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is absent from source, so a layout missing any of
    // these views fails here rather than later.
    target.itemView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'itemView'", MaleChargeItemView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    // Looked up untyped first so the same View can be cast for the field and also receive the
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_what, "field 'ivWhat' and method 'onClick'");
    target.ivWhat = Utils.castView(view, R.id.iv_what, "field 'ivWhat'", ImageView.class);
    ivWhatClick = view;
    view.setOnClickListener(new MalePushPayClickListener(this, target));
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_skip, "field 'btnSkip' and method 'onClick'");
    target.btnSkip = Utils.castView(view, R.id.btn_skip, "field 'btnSkip'", QMUIRoundButton.class);
    btnSkipClick = view;
    view.setOnClickListener(new MalePushPayClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_push, "field 'btnPush' and method 'onClick'");
    target.btnPush = Utils.castView(view, R.id.btn_push, "field 'btnPush'", QMUIRoundButton.class);
    btnPushClick = view;
    view.setOnClickListener(new MalePushPayClickListener(this, target));
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    target.llFuli = Utils.findRequiredViewAsType(source, R.id.ll_fuli, "field 'llFuli'", RelativeLayout.class);
    target.blank = Utils.findRequiredView(source, R.id.blank, "field 'blank'");
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    // get_fuli has only a click binding; no field of the activity receives it.
    view = Utils.findRequiredView(source, R.id.get_fuli, "method 'getFuli'");
    getFuliClick = view;
    view.setOnClickListener(new MalePushPayFuliClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    MalePushPayActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing a released
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemView = null;
    target.title = null;
    target.ivWhat = null;
    target.llTitle = null;
    target.btnSkip = null;
    target.btnPush = null;
    target.tips = null;
    target.llFuli = null;
    target.blank = null;
    target.scrollView = null;
    target.iv_bg = null;

    // Removing the listeners drops the references the views hold, through them, to this binding
    // and the activity.
    ivWhatClick.setOnClickListener(null);
    ivWhatClick = null;
    btnSkipClick.setOnClickListener(null);
    btnSkipClick = null;
    btnPushClick.setOnClickListener(null);
    btnPushClick = null;
    getFuliClick.setOnClickListener(null);
    getFuliClick = null;
  }
}
