/*
 * Binds VipActivity's views into the activity's fields, then attaches click listeners to seven
 * views. Each listener is built with this binding and the activity. The seven views are kept in
 * clickViews, so unbind can detach every listener without going through the activity's fields. The
 * wechatPay row itself is bound but gets no listener.
 */
package com.raldaro.activity.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldaro.activity.R;
import com.raldaro.activity.widget.TitleBar;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.youth.banner.Banner;

public class VipActivity_ViewBinding implements Unbinder {
  private VipActivity target;

  /**
   * The seven clicked views, in the order the listeners are set below. Entry 1 (R.id.wechatyue)
   * has no field on the activity and is held only here.
   */
  private View[] clickViews;

  @UiThread
  public VipActivity_ViewBinding(VipActivity target) {
    // Uses the window's decor view as the source, so setContentView must already have run when
    // this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipActivity_ViewBinding(final VipActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.wechatPay = Utils.findRequiredViewAsType(source, R.id.wechatPay, "field 'wechatPay'", LinearLayout.class);
    target.wxPay = Utils.findRequiredViewAsType(source, R.id.wxPay, "field 'wxPay'", ImageView.class);
    target.aliPay = Utils.findRequiredViewAsType(source, R.id.aliPay, "field 'aliPay'", LinearLayout.class);
    target.alPay = Utils.findRequiredViewAsType(source, R.id.alPay, "field 'alPay'", ImageView.class);
    target.yue = Utils.findRequiredViewAsType(source, R.id.yue, "field 'yue'", LinearLayout.class);
    target.yueBg = Utils.findRequiredViewAsType(source, R.id.yueBg, "field 'yueBg'", ImageView.class);
    // Looked up without a type, so any View subclass fits this id.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    // The field submit is bound to R.id.ljopen, so renaming either side needs the other checked.
    target.submit = Utils.findRequiredViewAsType(source, R.id.ljopen, "field 'submit'", QMUIButton.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvKefu = Utils.findRequiredViewAsType(source, R.id.tv_kefu, "field 'tvKefu'", TextView.class);
    target.ll_kefu = Utils.findRequiredViewAsType(source, R.id.ll_kefu, "field 'll_kefu'", LinearLayout.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.llItemYouhui = Utils.findRequiredViewAsType(source, R.id.ll_item_youhui, "field 'llItemYouhui'", LinearLayout.class);
    target.ll01 = Utils.findRequiredViewAsType(source, R.id.ll01, "field 'll01'", RelativeLayout.class);
    target.ll02 = Utils.findRequiredViewAsType(source, R.id.ll02, "field 'll02'", RelativeLayout.class);
    target.ll03 = Utils.findRequiredViewAsType(source, R.id.ll03, "field 'll03'", RelativeLayout.class);
    target.ll04 = Utils.findRequiredViewAsType(source, R.id.ll04, "field 'll04'", RelativeLayout.class);
    target.ll05 = Utils.findRequiredViewAsType(source, R.id.ll05, "field 'll05'", RelativeLayout.class);
    target.tv01 = Utils.findRequiredViewAsType(source, R.id.tv01, "field 'tv01'", TextView.class);
    target.tv_youhui = Utils.findRequiredViewAsType(source, R.id.tv_youhui, "field 'tv_youhui'", TextView.class);
    target.tv_real_price = Utils.findRequiredViewAsType(source, R.id.tv_real_price, "field 'tv_real_price'", TextView.class);
    target.tv_end_date = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tv_end_date'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);

    // The index order here must match the assignments below. Moving an entry attaches a handler to
    // the wrong view.
    clickViews = new View[]{target.submit, Utils.findRequiredView(source, R.id.wechatyue, "method 'payWx'"), target.wxPay,
        target.aliPay, target.alPay, target.yue, target.yueBg};
    clickViews[0].setOnClickListener(new VipOpenListener(this, target));
    clickViews[1].setOnClickListener(new VipActivityPayWxClick(this, target));
    clickViews[2].setOnClickListener(new VipPayWxClickListener(this, target));
    // Entries 3 and 4 (aliPay, alPay) each get a fresh PayClickListener, and entries 5 and 6 (yue,
    // yueBg) each get a fresh PayYueClickListener. Row and icon in each pair therefore share one
    // handler class.
    clickViews[3].setOnClickListener(new PayClickListener(this, target));
    clickViews[4].setOnClickListener(new PayClickListener(this, target));
    clickViews[5].setOnClickListener(new PayYueClickListener(this, target));
    clickViews[6].setOnClickListener(new PayYueClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws. The first nulls target before removing the listeners.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
    // Removing each listener stops later clicks from calling into the activity. The activity's
    // view fields keep their references.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
