/*
 * Binds each annotated view field of MessageListActivity to the view with the matching id, and
 * clears those fields again. A constructor searches a root view for every id, casts each view to
 * its field's type and keeps the activity. unbind nulls all eleven fields and drops the activity,
 * so it succeeds only once per binding.
 */
package com.raldaro.activity.activity.message;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldaro.activity.R;
import com.raldaro.activity.widget.EmptyRecyclerView;

public class MessageListActivity_ViewBinding implements Unbinder {
  private MessageListActivity target;

  @UiThread
  public MessageListActivity_ViewBinding(MessageListActivity target) {
    // The window's decor view serves as the search root, so the activity's content must already be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageListActivity_ViewBinding(MessageListActivity target, View source) {
    // The activity is kept so that unbind can later clear the same fields.
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // the quoted field name goes into that error message.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.centerTextView = Utils.findRequiredViewAsType(source, R.id.center_text_view, "field 'centerTextView'", TextView.class);
    target.mlxsTag = Utils.findRequiredViewAsType(source, R.id.mlxs_tag, "field 'mlxsTag'", ImageView.class);
    target.rightTextView = Utils.findRequiredViewAsType(source, R.id.right_text_view, "field 'rightTextView'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
    target.icMessageVoiceN = Utils.findRequiredViewAsType(source, R.id.ic_message_voice_n, "field 'icMessageVoiceN'", ImageView.class);
    target.add = Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", ImageView.class);
    target.emoji = Utils.findRequiredViewAsType(source, R.id.emoji, "field 'emoji'", ImageView.class);
    target.editView = Utils.findRequiredViewAsType(source, R.id.editView, "field 'editView'", EditText.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", RelativeLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageListActivity target = this.target;
    // A second unbind call lands here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail fast instead of clearing the fields twice.
    this.target = null;

    // After unbind, any access to these fields sees null rather than a view from the released
    // layout.
    target.back = null;
    target.centerTextView = null;
    target.mlxsTag = null;
    target.rightTextView = null;
    target.titleBar = null;
    target.icMessageVoiceN = null;
    target.add = null;
    target.emoji = null;
    target.editView = null;
    target.bottom = null;
    target.emptyView = null;
  }
}
