/*
 * Sets MyWalletActivity's view fields from views found by id under a root view, and attaches click
 * listeners to the ll_withdraw and ll_show_input views. The clickable views are also kept here so
 * unbind can detach their listeners. unbind nulls every bound field and clears the target; because
 * the target is cleared, a second unbind throws instead of repeating.
 */
package com.raldaro.activity.activity.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldaro.activity.R;
import com.raldaro.activity.widget.SimpleItemView;
import com.raldaro.activity.widget.TitleBar;

public class MyWalletActivity_ViewBinding implements Unbinder {
  private MyWalletActivity target;

  private View withdrawView;

  private View showInputView;

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // The decor view is the root, so the activity's layout must be set before this; the required
    // lookups throw if an id is missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvAvailable = Utils.findRequiredViewAsType(source, R.id.tv_available, "field 'tvAvailable'", TextView.class);
    // ll_withdraw is both a field and a click target, so it is looked up once, cast for the field,
    // and kept in withdrawView.
    view = Utils.findRequiredView(source, R.id.ll_withdraw, "field 'llWithdraw' and method 'onClick'");
    target.llWithdraw = Utils.castView(view, R.id.ll_withdraw, "field 'llWithdraw'", LinearLayout.class);
    withdrawView = view;
    // The listener gets this binding and the target; the reference kept in withdrawView lets
    // unbind remove it.
    view.setOnClickListener(new MyWalletOnClickListener(this, target));
    target.ivCoin = Utils.findRequiredViewAsType(source, R.id.iv_coin, "field 'ivCoin'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.itemView01 = Utils.findRequiredViewAsType(source, R.id.itemView01, "field 'itemView01'", SimpleItemView.class);
    target.itemView02 = Utils.findRequiredViewAsType(source, R.id.itemView02, "field 'itemView02'", SimpleItemView.class);
    target.rvRecyclerview = Utils.findRequiredViewAsType(source, R.id.rv_recyclerview, "field 'rvRecyclerview'", RecyclerView.class);
    target.tvAccountName = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'tvAccountName'", TextView.class);
    // ll_show_input has no field in the activity, only a click handler, so showInputView is its
    // only reference.
    view = Utils.findRequiredView(source, R.id.ll_show_input, "method 'onClick'");
    showInputView = view;
    view.setOnClickListener(new MyWalletClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWalletActivity target = this.target;
    // Clearing the target before anything else makes any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvBalance = null;
    target.tvAvailable = null;
    target.llWithdraw = null;
    target.ivCoin = null;
    target.tvTips = null;
    target.itemView01 = null;
    target.itemView02 = null;
    target.rvRecyclerview = null;
    target.tvAccountName = null;

    // The listeners were built with the target, so removing them stops the views from holding
    // references back to the activity.
    withdrawView.setOnClickListener(null);
    withdrawView = null;
    showInputView.setOnClickListener(null);
    showInputView = null;
  }
}
