/*
 * Connects a NotifyOpenActivity to its title bar and seven switch views: the constructor finds
 * each by id under a root view and stores it in the matching field, and unbind sets those fields
 * back to null. Unlike the logout binding it attaches no listeners, since the activity registers
 * its switch listeners itself in initData.
 */
package com.raldaro.activity.activity.main.setting;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldaro.activity.R;
import com.raldaro.activity.widget.CheckItemView;
import com.raldaro.activity.widget.TitleBar;

public class NotifyOpenActivity_ViewBinding implements Unbinder {
  private NotifyOpenActivity target;

  @UiThread
  public NotifyOpenActivity_ViewBinding(NotifyOpenActivity target) {
    // The decor view is the lookup root, so the activity's layout must be in place before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotifyOpenActivity_ViewBinding(NotifyOpenActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has another type, naming the field in the
    // message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.chatSimpleItemView = Utils.findRequiredViewAsType(source, R.id.chat_simple_item_view, "field 'chatSimpleItemView'", CheckItemView.class);
    target.xtxxSimpleItemView = Utils.findRequiredViewAsType(source, R.id.xtxx_simple_item_view, "field 'xtxxSimpleItemView'", CheckItemView.class);
    target.sytxSimpleItemView = Utils.findRequiredViewAsType(source, R.id.sytx_simple_item_view, "field 'sytxSimpleItemView'", CheckItemView.class);
    target.sklwSimpleItemView = Utils.findRequiredViewAsType(source, R.id.sklw_simple_item_view, "field 'sklwSimpleItemView'", CheckItemView.class);
    target.gxhSimpleItemView = Utils.findRequiredViewAsType(source, R.id.gxh_simple_item_view, "field 'gxhSimpleItemView'", CheckItemView.class);
    target.pltzSimpleItemView = Utils.findRequiredViewAsType(source, R.id.pltz_simple_item_view, "field 'pltzSimpleItemView'", CheckItemView.class);
    target.dztzSimpleItemView = Utils.findRequiredViewAsType(source, R.id.dztz_simple_item_view, "field 'dztzSimpleItemView'", CheckItemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotifyOpenActivity target = this.target;
    // Guards against a second unbind; clearing target first makes any later call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.chatSimpleItemView = null;
    target.xtxxSimpleItemView = null;
    target.sytxSimpleItemView = null;
    target.sklwSimpleItemView = null;
    target.gxhSimpleItemView = null;
    target.pltzSimpleItemView = null;
    target.dztzSimpleItemView = null;
  }
}
