/*
 * Binds UserPayDialog's payment rows, icons, commit button and balance text to the dialog. Every
 * view is required, and each clickable one gets its own click listener. Clickable views are also
 * kept in this class's fields so unbind can remove their listeners after it has nulled the
 * dialog's fields. unbind may run only once.
 */
package com.raldaro.activity.activity.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldaro.activity.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class UserPayDialog_ViewBinding implements Unbinder {
  private UserPayDialog target;

  /**
   * Kept only so unbind can detach listeners; the WeChat and Alipay rows appear only here and have
   * no field on the dialog.
   */
  private View ivWxPayView;
  private View ivAliPayView;
  private View ivBalancePayView;
  private View llBalancePayView;
  private View btnPayCommitView;
  private View llWechatPayView;
  private View llAliPayView;

  @UiThread
  public UserPayDialog_ViewBinding(final UserPayDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, using this description in its message, when the id is missing, so
    // none of these views can be null afterwards.
    view = Utils.findRequiredView(source, R.id.iv_wx_pay, "field 'ivWxPay' and method 'onClick'");
    target.ivWxPay = Utils.castView(view, R.id.iv_wx_pay, "field 'ivWxPay'", ImageView.class);
    ivWxPayView = view;
    // This listener forwards the view to the dialog's onClick, which picks the action by the
    // view's id.
    view.setOnClickListener(new UserPayDialogClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_ali_pay, "field 'ivAliPay' and method 'onClick'");
    target.ivAliPay = Utils.castView(view, R.id.iv_ali_pay, "field 'ivAliPay'", ImageView.class);
    ivAliPayView = view;
    view.setOnClickListener(new UserPayClickListenerFive(this, target));
    view = Utils.findRequiredView(source, R.id.iv_balance_pay, "field 'ivBalancePay' and method 'onClick'");
    target.ivBalancePay = Utils.castView(view, R.id.iv_balance_pay, "field 'ivBalancePay'", ImageView.class);
    ivBalancePayView = view;
    view.setOnClickListener(new UserPayClickListenerThree(this, target));
    view = Utils.findRequiredView(source, R.id.ll_balance_pay, "field 'llBalancePay' and method 'onClick'");
    target.llBalancePay = Utils.castView(view, R.id.ll_balance_pay, "field 'llBalancePay'", LinearLayout.class);
    llBalancePayView = view;
    view.setOnClickListener(new UserPayClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_pay_commit, "field 'btnPayCommit' and method 'onClick'");
    target.btnPayCommit = Utils.castView(view, R.id.btn_pay_commit, "field 'btnPayCommit'", QMUIRoundButton.class);
    btnPayCommitView = view;
    view.setOnClickListener(new UserPayClickListenerTwo(this, target));
    // tv_balance is bound for display only and gets no listener.
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    // The WeChat and Alipay rows are bound only for their clicks.
    view = Utils.findRequiredView(source, R.id.ll_wechat_pay, "method 'onClick'");
    llWechatPayView = view;
    view.setOnClickListener(new UserPayClickListenerFour(this, target));
    view = Utils.findRequiredView(source, R.id.ll_ali_pay, "method 'onClick'");
    llAliPayView = view;
    view.setOnClickListener(new UserPayClickListenerSix(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    UserPayDialog target = this.target;
    // Clearing target first makes a repeat unbind throw instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.ivWxPay = null;
    target.ivAliPay = null;
    target.ivBalancePay = null;
    target.llBalancePay = null;
    target.btnPayCommit = null;
    target.tvBalance = null;

    // No null checks are needed here, because required binding guarantees that every one of these
    // views was found.
    ivWxPayView.setOnClickListener(null);
    ivWxPayView = null;
    ivAliPayView.setOnClickListener(null);
    ivAliPayView = null;
    ivBalancePayView.setOnClickListener(null);
    ivBalancePayView = null;
    llBalancePayView.setOnClickListener(null);
    llBalancePayView = null;
    btnPayCommitView.setOnClickListener(null);
    btnPayCommitView = null;
    llWechatPayView.setOnClickListener(null);
    llWechatPayView = null;
    llAliPayView.setOnClickListener(null);
    llAliPayView = null;
  }
}
