/*
 * Connects a LogOutReasonActivity to its views: the constructor looks up each required view by id
 * under a root view, stores it in the activity's fields, and attaches a text watcher to the reason
 * box and a click listener to the submit button. unbind undoes all of this and may run only once
 * per binding.
 */
package com.raldaro.activity.activity.main.setting;

import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldaro.activity.R;
import com.raldaro.activity.widget.TitleBar;
import com.qmuiteam.qmui.layout.QMUIButton;

public class LogOutReasonActivity_ViewBinding implements Unbinder {
  private LogOutReasonActivity target;

  /**
   * etReasonView and tvNextView are kept here so unbind can remove the watcher and click listener
   * even after the activity's own fields are nulled.
   */
  private View etReasonView;

  private TextWatcher etReasonTextWatcher;

  private View tvNextView;

  @UiThread
  public LogOutReasonActivity_ViewBinding(LogOutReasonActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set or
    // the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogOutReasonActivity_ViewBinding(final LogOutReasonActivity target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // The description string only appears in the exception Utils raises when the id is missing
    // from the layout or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.et_reason, "field 'etReason' and method 'onTextChange'");
    target.etReason = Utils.castView(view, R.id.et_reason, "field 'etReason'", EditText.class);
    etReasonView = view;
    etReasonTextWatcher = new LogOutReasonTextWatcher(this, target);
    ((TextView) view).addTextChangedListener(etReasonTextWatcher);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", QMUIButton.class);
    tvNextView = view;
    view.setOnClickListener(new LogOutReasonClickListener(this, target));
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogOutReasonActivity target = this.target;
    // A second unbind call, or one after clearing, throws instead of detaching the listeners
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.etReason = null;
    target.scrollView = null;
    target.tvNext = null;
    target.title = null;

    ((TextView) etReasonView).removeTextChangedListener(etReasonTextWatcher);
    etReasonTextWatcher = null;
    etReasonView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
