/*
 * Binds AboutActivity's views by id from a source view and attaches a text watcher to the editor;
 * unbind reverses both. The one-argument constructor uses the activity window's decor view as the
 * source. Each lookup fails fast with the given field description when a required view is missing
 * or has the wrong type. unbind may be called only once, because it nulls the target and throws on
 * a repeat call.
 */
package com.raldaro.activity.activity.profile.edit;

import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldaro.activity.R;
import com.raldaro.activity.widget.TitleBar;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View etContentView;
  private TextWatcher etContentViewTextWatcher;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.et_content, "field 'etContent' and method 'textChange'");
    target.etContent = Utils.castView(view, R.id.et_content, "field 'etContent'", EditText.class);
    // The editor view is kept in its own field so unbind can still remove the same watcher after
    // target.etContent has been nulled.
    etContentView = view;
    // forwards text changes of the content field to AboutActivity.textChange()
    etContentViewTextWatcher = new AboutTextWatcher(this, target);
    ((TextView) view).addTextChangedListener(etContentViewTextWatcher);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
    target.llRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'llRefresh'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerView = null;
    target.etContent = null;
    target.tvNum = null;
    target.ivRefresh = null;
    target.llRefresh = null;

    ((TextView) etContentView).removeTextChangedListener(etContentViewTextWatcher);
    etContentViewTextWatcher = null;
    etContentView = null;
  }
}
