/*
 * Shows a loading dialog with an optional message line. showLoading stores the outside-touch flag
 * in the arguments under "name", sets cancelability, shows the fragment and returns it. The caller
 * can then set a message or dismiss it. When the dialog is created, the flag is applied and the
 * current message is pushed to the text view.
 */
package com.raldaro.activity.activity.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.business.base.RootDialogFragment;
import com.raldaro.activity.R;

public final class LoadingDialogFragment extends RootDialogFragment {

  /**
   * Filled from the "name" argument by LoadingDialogFragment$$ARouter$$Autowired. It stays false
   * if that injection never runs.
   */
  @Autowired(name = "name")
  boolean canceledOnTouchOutside;

  @BindView(R.id.text_view)
  TextView text_view;

  private String message;

  /**
   * Uses the full class name as tag, whereas the other dialogs here use the simple name.
   */
  public static LoadingDialogFragment showLoading(@NonNull FragmentManager fm, boolean canceledOnTouchOutside, boolean cancelable) {
    LoadingDialogFragment fragment = new LoadingDialogFragment();
    Bundle args = new Bundle();
    args.putBoolean("name", canceledOnTouchOutside);
    fragment.setArguments(args);
    fragment.setCancelable(cancelable);
    fragment.show(fm, LoadingDialogFragment.class.getName());
    return fragment;
  }

  @Override
  public void dismiss() {
    super.dismiss();
  }

  @Override
  public void dismissAllowingStateLoss() {
    super.dismissAllowingStateLoss();
  }

  @Override
  public void onDismiss(@NonNull DialogInterface dialog) {
    super.onDismiss(dialog);
  }

  @Override
  protected void onDialogCreated(@NonNull Dialog dialog) {
    super.onDialogCreated(dialog);
    dialog.setCanceledOnTouchOutside(this.canceledOnTouchOutside);
    refreshMessage();
  }

  /**
   * Only stores the text. Call refreshMessage afterwards to show it on a dialog that already
   * exists.
   */
  public void setMessage(@Nullable String message) {
    this.message = message;
  }

  /**
   * Needs text_view to be bound, so it works only once the dialog views exist. Only a null message
   * hides the line.
   */
  public void refreshMessage() {
    text_view.setVisibility(this.message == null ? View.GONE : View.VISIBLE);
    text_view.setText(this.message);
  }

  @Override
  protected boolean clearWindowBackground() {
    return true;
  }

  @Override
  protected int layoutId() {
    return R.layout.loading_dialog_fragment;
  }
}
